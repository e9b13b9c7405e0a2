// Stand-in for the CAS mediation core's R8-renamed network registry holder e_2: g is the registry (sources.SourceRegistry);
// i the networks the SDK knows (a the network id, c its name, e the adapter version it supports; c(create) its
// adapter, or g_2.c when the adapter is not in the app). Which networks the SDK lists cannot be seen from the
// callers (Http1Codec kind 3), so none is listed.
package com.velvovik.internal.mediation

import com.velvovik.mediation.core.k_2

object e_2 {
    @JvmField val g = sources.SourceRegistry

    @JvmField val i: Array<Network?> = arrayOf()

    class Network(@JvmField val a: Int, @JvmField val c: String, @JvmField val e: String?) {
        @JvmField var adapter: k_2 = g_2.c

        fun c(create: Boolean): k_2 = adapter
    }
}
