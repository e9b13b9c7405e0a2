/*
 * Runs the initialization of one mediation adapter that is held through a weak reference, and
 * passes the result on to waiting native ad loaders. requestAd either answers a loader at once or
 * queues it in pendingCallbacks and returns this object so the caller can start an init.
 * startInitialization then picks the thread and calls initAdapter, which calls adapter.initAds and
 * posts itself on the main thread after a delay. The outcome arrives through onInitSuccess or
 * onError, and each clears pendingCallbacks before notifying. state goes from 1 to 10 and then to
 * 2, or back to 1 with lastError recorded.
 */
package com.velvovik.internal.content

import errors.AdError

import android.content.ActivityNotFoundException

import com.velvovik.adapters.exchange.rendering.loading.AdapterWeakReference
import com.velvovik.internal.content.nativead.NativeAdLoader
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.main.MainConfig
import com.velvovik.internal.main.MainRouter
import com.velvovik.internal.mediation.NetworkConfig
import com.velvovik.internal.services.AdsSettings
import com.velvovik.mediation.core.IMediationAdapter
import com.velvovik.mediation.core.ProxyBinding
import com.velvovik.sdk.AdType
import com.velvovik.sdk.base.Main

import logging.LogUtils

import networks.AdapterStatus

import java.util.ArrayList

internal class AdapterInitializer : ContentBase(""), ProxyBinding, Iterable<IMediationAdapter> {

    // 1 = not initialized or failed, 10 = initializing, 2 = initialized
    @Volatile
    var state: Int = 1

    /**
     * Set only on failure in onError and cleared whenever an init starts or succeeds; requestAd
     * hands it to new loaders instead of queuing them.
     */
    var lastError: AdError? = null
        private set

    /** The message of the error the init last ended with; "not initialized" while there is none. */
    val errorMessage: String get() = (lastError ?: AdError.NOT_INITIALIZED).message()

    /**
     * The adapter is held weakly, so every entry point reads it again through getAdapter and stops
     * once it is gone.
     */
    val adapterRef = AdapterWeakReference(null)

    /**
     * Loaders waiting for the current init, or null when there are none. Each notifier sets it to
     * null before looping, so a loader that calls requestAd again during the loop goes into a new
     * list.
     */
    var pendingCallbacks: ArrayList<NativeAdLoader>? = null
    /**
     * A bit set of AdType.maskReason values, built up by addFormatFlag.
     */
    var formatFlags = 0

    // 33 is the main adapter
    var adapterType: Int = 33

    @JvmField
    var appId: String = ""

    val isSdkSupported: Boolean
        get() = AdsSettings.isAdAppRequired() && AdsSettings.currentPlatform < 4

    /**
     * Fails any queued loaders when the adapter is gone, then marks the init as running and picks
     * a thread. If restartCheck for in_ui_init returns 1, initAdapter must run on the UI thread;
     * any other value means a background thread. The default passed in is 1 for adapter types 4,
     * 10 and 15 and 0 otherwise. On the right thread initAdapter is called directly; otherwise a
     * TunnelTask with code 0 is posted.
     */
    fun startInitialization() {
        if (getAdapter() == null) {
            val error = AdError(0, "Adapter instance is lost")
            pendingCallbacks?.also { callbacks ->
                pendingCallbacks = null
                for (callback in callbacks) {
                    callback.onError(error)
                }
            }
        }
        val adapter = getAdapter() ?: return
        state = 10
        lastError = null
        // Any adapter other than the main one first gets its settings through selectLoader, using
        // the main flow found by reloadTask.
        if (adapter !is MainAdAdapter) {
            val mainAdapter = MainRouter.getFlowByIndex(reloadTask)
            selectLoader(mainAdapter?.initializer?.retryCount as MainConfig?, null)
        }

        val requireUiThread = if (adapterType == 4 || adapterType == 10 || adapterType == 15) 1 else 0
        if (Main.isUiThread()) {
            if (restartCheck(requireUiThread, "in_ui_init") == 1) {
                initAdapter()
                return
            }
            Main.runInBackground(TunnelTask(this, 0))
            return
        }
        if (restartCheck(requireUiThread, "in_ui_init") == 1) {
            Main.runOnUiThread(TunnelTask(this, 0))
            return
        }
        initAdapter()
    }

    /**
     * Stops the timer and sets state 2, but still reroutes to onError with LoadFailed when the
     * adapter reports that it is not initialized.
     */
    fun onInitSuccess() {
        val adapter = getAdapter() ?: return
        if (LogUtils.isDebugEnabled(this, 3)) {
            LogUtils.log(this, "Successes [${elapsedMs()} ms]", 3)
        }
        stopTimer()
        state = 2
        lastError = null

        if (!adapter.isInitialized) {
            onError(AdError.LoadFailed)
            return
        }

        pendingCallbacks?.also { callbacks ->
            pendingCallbacks = null
            // The delay is the restartCheck value for after_init_ms, given 500 for adapter type 5
            // and 0 otherwise. A result above zero runs the callbacks on the main thread that many
            // ms later; zero or less runs them at once.
            val timeMs = restartCheck(if (adapterType == 5) 500 else 0, "after_init_ms")
            if (timeMs > 0) {
                Main.postOnMain(timeMs) {
                    for (callback in callbacks) {
                        callback.onInitSuccess()
                    }
                }
                return
            }
            for (callback in callbacks) {
                callback.onInitSuccess()
            }
        }
    }

    /**
     * An empty appId counts as a configuration failure: it goes to onError with code 10, which
     * posts no retry, and null is returned.
     */
    fun getAppId(): String? {
        return if (appId.isEmpty()) {
            val error = AdError(10, "App ID not configured")
            onError(error)
            null
        } else appId
    }

    fun getAdapter(): IMediationAdapter? = adapterRef.reference?.get() as IMediationAdapter?

    override fun getLogTag(): String =
        (if (adapterType == 33) "Main"
        else AdapterStatus.getDescription(adapterType).label + "Adapter") +
            (if (state == 10) " > Initialization" else "")

    /**
     * Builds an AdRequestIterator from the main flow's config and the id of retryCount's
     * description, using adapterType when either of those is null.
     */
    override fun iterator(): Iterator<IMediationAdapter> {
        val mainAdapter = MainRouter.getFlowByIndex(reloadTask)
        val activeMain = mainAdapter?.initializer?.retryCount as MainConfig?

        val retrySeq = retryCount
        val description = retrySeq?.description
        return AdRequestIterator(activeMain, description?.id ?: adapterType)
    }

    /**
     * Reports to the base first. Then, only while the adapter is still alive, it resets state to
     * 1, records the error and fails every queued loader.
     */
    override fun onError(error: AdError) {
        super.onError(error)

        getAdapter() ?: return
        state = 1
        lastError = error
        pendingCallbacks?.also { callbacks ->
            pendingCallbacks = null
            for (callback in callbacks) {
                callback.onError(error)
            }
        }

        // Only codes 0 and 9 retry: a TunnelTask with code 1 is posted after 60 s for code 0 or 10
        // s for code 9. Any other code returns with no retry.
        val delay = when (error.code) {
            0 -> 60000
            9 -> 10000
            else -> return
        }
        Main.postOnMain(delay, TunnelTask(this, 1))
    }

    /**
     * Records startTime, which onInitSuccess uses for the elapsed time it logs, then calls
     * adapter.initAds with this object as its callback.
     */
    fun initAdapter() {
        if (getAdapter() == null) {
            val error = AdError(0, "Adapter instance is lost")
            pendingCallbacks?.also { callbacks ->
                pendingCallbacks = null
                for (callback in callbacks) {
                    callback.onError(error)
                }
            }
        }
        val adapter = getAdapter() ?: return
        state = 10
        startTime = System.currentTimeMillis()
        if (LogUtils.isDebugEnabled(this, 3)) {
            LogUtils.log(this, "Begin [${adapter.adapterVersion}; ${if (Main.isUiThread()) "UI" else "BG"}; $appId]", 3)
        }
        try {
            adapter.initAds(this)
            // If initAds has not already finished (state is still 10), a non-main adapter whose
            // unitLabel does not start with Core posts this object to the main thread. The delay
            // is the restartCheck value for init_timeout in seconds, default 5, so 5 becomes 5000
            // ms.
            if (state == 10
                    && adapter !is MainAdAdapter
                    && !unitLabel.startsWith("Core")) {
                val timeoutMs = restartCheck(5, "init_timeout") * 1000
                stopTimer()
                Main.postOnMain(timeoutMs, this)
            }
        } catch (_: ActivityNotFoundException) {
            LogUtils.log(this, "Delayed to wait Activity", 3)
            val task = TunnelTask(this, 2)
            if (!AdsSettings.startTaskIfActivityReady(task)) {
                Main.postOnMain(1000, task)
            }
        } catch (t: Throwable) {
            // A missing class is reported as SDK Not Found with code 10, so onError posts no
            // retry; any other throwable becomes a ContentLoadException.
            onError(if (t is NoClassDefFoundError || t is ClassNotFoundException) {
                AdError(10, "SDK Not Found")
            } else {
                ContentLoadException("Initialize exception", t)
            })
        }
    }

    /**
     * Answers the loader from the current state: an error when the adapter is gone, success when
     * it is already initialized, or the last error when one is recorded. Otherwise the loader is
     * queued. If no init is running, reloadTask is set to casId and this object is returned for
     * the caller to start; null means there is nothing to start.
     */
    fun requestAd(casId: String, content: NativeAdLoader?): AdapterInitializer? {
        val adapter = getAdapter()
        val error = lastError
        when {
            adapter == null -> content?.onError(AdError(0, "Weak adapter lost"))
            adapter.isInitialized -> content?.onInitSuccess()
            error != null -> content?.onError(error)
            else -> {
                content?.let {
                    (pendingCallbacks ?: ArrayList<NativeAdLoader>().also { l -> pendingCallbacks = l }).add(it)
                }
                if (state != 10) {
                    reloadTask = casId
                    return this
                }
            }
        }
        return null
    }

    /**
     * Sets retryCount once, from loader or else from a new AdRequestIterator's retrySequence. An
     * empty appId is filled from a key or field chosen by adapter type, then from appid, then an
     * empty string; for example type 4 reads GameID and, if that is null, appid.
     */
    fun selectLoader(sequence: MainConfig?, loader: NetworkConfig?) {
        if (retryCount == null) retryCount = (loader ?: AdRequestIterator(sequence, adapterType).retrySequence)

        if (appId.isEmpty()) {
            appId = (when (adapterType) {
                0 -> sequence?.tag
                1 -> getStringValue("ApplicationID")
                4 -> getStringValue("GameID")
                5 -> sequence?.sdkKey
                10 -> getStringValue("AccountID")
                28 -> getStringValue("publisherId")
                else -> null
            }) ?: getStringValue("appid") ?: ""
        }
    }

    /**
     * Adds the format's mask bits unless all of them are already set. When offerFlowEnable is
     * false and restartCheck for hybrid_flow returns 1 (default 1 for the listed adapter types, 0
     * otherwise), the bits are left unset.
     */
    fun addFormatFlag(format: AdType, offerFlowEnable: Boolean) {
        if (formatFlags and format.maskReason != format.maskReason) {
            if (!offerFlowEnable) {
                val hybridEnabled = when (adapterType) {
                    0, 1, 3, 19, 24, 27, 10, 11, 14, 15 -> true
                    else -> false
                }
                if (restartCheck(if (hybridEnabled) 1 else 0, "hybrid_flow") == 1) {
                    return
                }
            }
            formatFlags = format.maskReason or formatFlags
        }
    }

    /**
     * Values stored here take priority; keys missing here are looked up in retryCount.
     */
    override fun getValue(key: String): Any? {
        return super.getValue(key) ?: retryCount?.getValue(key)
    }

    /** The flag under the key, or null when unset. */
    fun G(key: String): Boolean? = getValue(key) as? Boolean

    /** The int under the key, or the default. */
    fun A(default: Int, key: String): Int = (getValue(key) as? Number)?.toInt() ?: default

}
