/*
 * Holds one MainAdAdapter per CAS id in a concurrent map. Each adapter registers itself when
 * built, and the latest one for an id wins.
 */
package com.velvovik.internal.main

import java.util.concurrent.ConcurrentHashMap

/** The mediation managers by CAS id. */
object MainRouter {
    private val managers = ConcurrentHashMap<String, MainAdAdapter>()

    @JvmStatic
    fun register(adapter: MainAdAdapter) {
        managers[adapter.casId] = adapter
    }

    @JvmStatic
    fun getFlowByIndex(casId: String): MainAdAdapter? = managers[casId]
}
