// Stand-in for the CAS SDK's R8-renamed banner request (b_2) that only SwitchTask (kind 21) reads: r is its size in dp
// (a width, b height).
package com.velvovik.internal.content.banner

import com.velvovik.mediation.core.n

class b_2(@JvmField val r: Size) : n {
    class Size(@JvmField val a: Int, @JvmField val b: Int)
}
