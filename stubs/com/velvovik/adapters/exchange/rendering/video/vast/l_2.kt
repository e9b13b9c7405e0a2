// Stand-in for the exchange SDK's R8-renamed VAST ad (Http1Codec kind 2): a its inline part (a.a.a the error
// tracking URL), b its wrapper part (c the ad tag URI, a vast.b_2).
package com.velvovik.adapters.exchange.rendering.video.vast

class l_2 {
    @JvmField var a: Node? = null
    @JvmField var b: Wrapper? = null

    class Node {
        @JvmField var a: Leaf? = null
    }

    class Leaf {
        @JvmField var a: String? = null
    }

    class Wrapper {
        @JvmField var c: Any? = null
    }
}
