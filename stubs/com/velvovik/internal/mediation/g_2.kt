// Stand-in for the CAS mediation core's R8-renamed holder of the adapter that stands for a network whose adapter is
// not in the app (c) (Http1Codec kind 3).
package com.velvovik.internal.mediation

import com.velvovik.mediation.core.k_2

object g_2 {
    @JvmField val c = k_2()
}
