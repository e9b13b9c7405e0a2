// Stand-in for the CAS mediation core's SourceBidRequest: the kind of bid request whose bid comes
// through a network SDK's own source rather than straight from its endpoint; named only in a type check.
package com.velvovik.internal.bidding.source

internal interface SourceBidRequest
