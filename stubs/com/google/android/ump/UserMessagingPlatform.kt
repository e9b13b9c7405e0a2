// Stand-in for Google's User Messaging Platform (com.google.android.ump), which Maven Central does
// not serve: the consent types and members the app calls. Consent is kept in memory; without a
// consent server a requested update finds that no consent form is required.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class FormError(val errorCode: Int, val message: String)

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build(): ConsentRequestParameters = ConsentRequestParameters()
    }
}

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}

interface ConsentInformation {

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }

    fun getConsentStatus(): Int

    fun canRequestAds(): Boolean

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener,
    )

    companion object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }
}

object UserMessagingPlatform {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private val information = object : ConsentInformation {
        @Volatile
        var status = ConsentInformation.UNKNOWN

        override fun getConsentStatus(): Int = status

        override fun canRequestAds(): Boolean =
            status == ConsentInformation.NOT_REQUIRED || status == ConsentInformation.OBTAINED

        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onFailure: ConsentInformation.OnConsentInfoUpdateFailureListener,
        ) {
            // No consent server is asked and params are ignored: UNKNOWN simply becomes
            // NOT_REQUIRED, success is posted to the main thread and onFailure is never called,
            // while UMP fetches the status from its server.
            mainHandler.post {
                if (status == ConsentInformation.UNKNOWN) status = ConsentInformation.NOT_REQUIRED
                onSuccess.onConsentInfoUpdateSuccess()
            }
        }
    }

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = information

    /** A form is shown only while consent is required; showing it records consent as obtained. */
    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        // No form is ever displayed here, even while consent is REQUIRED; UMP shows its consent
        // form to the user.
        mainHandler.post {
            if (information.status == ConsentInformation.REQUIRED) information.status = ConsentInformation.OBTAINED
            listener.onConsentFormDismissed(null)
        }
    }
}
