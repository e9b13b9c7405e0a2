// Stand-ins for the Facebook SDK's runtime state (FacebookSdk's application context, the instrument setting) under renamed names.
package sdk

import android.content.Context

object SdkRuntime {
    @JvmField
    var context: Context? = null

    /**
     * Throws IllegalStateException when context is unset in this stub, where the Facebook SDK
     * throws its own FacebookSdkNotInitializedException.
     */
    @JvmStatic
    fun applicationContext(): Context = checkNotNull(context) { "The SDK has not been initialized" }
}

object SaveCodeState {
    @JvmField
    var enabled = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
