// Stand-in for the CAS SDK's R8-renamed loader of a manager's cached remote configuration (CAS is an ad SDK Maven
// Central does not serve). Where the SDK keeps that configuration cannot be seen from the call, so this one finds
// none: callers treat a null configuration as not loaded yet.
package config

import android.content.Context
import com.velvovik.internal.main.a_2

object ConfigLoader {
    fun load(context: Context, key: String, managerId: String): a_2? = null
}
