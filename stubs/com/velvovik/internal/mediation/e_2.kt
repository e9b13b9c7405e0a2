// Stand-in for the CAS mediation core's R8-renamed network registry holder e_2: g is the registry (sources.SourceRegistry).
package com.velvovik.internal.mediation

object e_2 {
    @JvmField val g = sources.SourceRegistry
}
