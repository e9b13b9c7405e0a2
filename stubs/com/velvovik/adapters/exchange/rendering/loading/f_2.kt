// Stand-in for the exchange SDK's R8-renamed VAST download listener (Http1Codec kind 2), bound to its loader.
package com.velvovik.adapters.exchange.rendering.loading

class f_2(@JvmField val loader: Any?)
