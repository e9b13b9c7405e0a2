// Stand-in for the Facebook SDK's application context getter under a renamed name: hands on to sdk.SdkRuntime.
package app.sdk

import android.content.Context
import sdk.SdkRuntime

object SdkContext {
    @JvmStatic
    fun get(): Context = SdkRuntime.applicationContext()
}
