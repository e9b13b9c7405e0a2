// Stand-in for gRPC's service-config parser under an R8 name (gRPC is not among the build's libraries), as
// Http1Codec kind 4 holds it: only held and printed, so no member is called.
package com.velvovik.adapters.exchange.rendering.bidding

class b_2
