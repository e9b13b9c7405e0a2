// Stand-in for the exchange SDK's R8-renamed VAST ad tag URI (Http1Codec kind 2): a is the URL.
package com.velvovik.adapters.exchange.rendering.video.vast

class b_2(@JvmField val a: String?)
