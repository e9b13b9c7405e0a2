/*
 * Presents one CAS id as an adapter the mediation can initialize. Construction wires up the
 * initializer and registers the adapter in MainRouter. initAds marks it ready only when the
 * request carries a MainConfig. The initializer is shared: config returns it, and the owner's
 * MediationManager reads its reloadTask, which holds casId, so all of them see the same settings.
 */
package com.velvovik.internal.main

import app.errors.ErrorInfo
import com.velvovik.internal.content.AdapterInitializer
import com.velvovik.internal.mediation.MediationData
import com.velvovik.internal.mediation.MediationManager
import com.velvovik.mediation.core.IMediationAdapter
import com.velvovik.mediation.core.MediationInitRequest
import errors.AdError

/**
 * The manager of one CAS id, initialized like a network adapter: it is ready once its mediation
 * config is in place, and every network takes its settings from that config.
 */
class MainAdAdapter(val casId: String, config: MainConfig?) : IMediationAdapter {
    internal val initializer = AdapterInitializer()

    /** The settings of this CAS id, read by key; bid tracking and the bid floor are among them. */
    internal val config: AdapterInitializer get() = initializer
    private var ready = false

    /** The ad managers of this CAS id by format key. */
    @JvmField
    val c = HashMap<Int, com.velvovik.internal.mediation.a_2>()

    /** The state holder of this CAS id that the app's CAS init published (app.sdk.CasRegistry). */
    @JvmField
    var f: com.velvovik.adapters.exchange.rendering.utils.exposure.a_2? = null

    /** The listeners still waiting for this id's init result, and the message and error the init ended with. */
    @JvmField
    var initListeners: MutableList<InitListener>? = null
    @JvmField
    var initMessage = ""
    @JvmField
    var initError: ErrorInfo? = null

    /** This id's side of the mediation: the manager of its settings. */
    internal val owner = MediationData(MediationManager(initializer))

    init {
        initializer.adapterType = MainConfig.MAIN_ID
        initializer.reloadTask = casId
        initializer.adapterRef.set(this)
        initializer.selectLoader(config, config)
        // Registration comes last, after the initializer is set up, so a lookup through MainRouter
        // finds it configured. A later adapter with the same casId replaces this one there.
        MainRouter.register(this)
    }

    override fun isInitialized(): Boolean = ready

    override fun getAdapterVersion(): String = SDK_VERSION

    override fun initAds(request: MediationInitRequest) {
        // This local name shadows the property, so below this line initializer means the request
        // passed in. A request of any other type throws ClassCastException.
        val initializer = request as AdapterInitializer
        // Without a MainConfig in retryCount, the error goes to the request and ready stays false,
        // so isInitialized keeps returning false.
        if (initializer.retryCount !is MainConfig) {
            initializer.onError(AdError(AdError.CODE_CONFIGURATION, "No mediation config for $casId"))
            return
        }
        ready = true
        initializer.onInitSuccess()
    }

    companion object {
        const val SDK_VERSION = "4.7.0"
    }
}
