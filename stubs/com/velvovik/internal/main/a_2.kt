// Stand-in for the CAS SDK's R8-renamed manager configuration a_2 (CAS is an ad SDK Maven Central does not serve), as
// the integration check (Http1Codec kind 3) reads it: k the country ISO code, c the mediation entries (d.a the
// network id of each), a the weights of the entries by format index.
package com.velvovik.internal.main

class a_2(@JvmField val k: String?, @JvmField val c: List<Entry>, @JvmField val a: Array<FloatArray?>) {
    class Entry(@JvmField val d: NetworkRef)

    class NetworkRef(@JvmField val a: Int)
}
