// Stand-in for the R8-renamed name of the mediation SDK's tracking request, which stands here as TrackingRequest.
package com.velvovik.internal.http

typealias a_2 = TrackingRequest
