package app.di

import android.content.Context
import app.inject.Factory
import app.inject.Provider
import modules.ApplicationModule
import app.session.VpnSessionStateHolder
import app.work.WorkRunner

class LinkedFactory(val module: Any?, val contextProvider: Provider<*>, val kind: Int) : Factory<Any> {
    override fun get(): Any = when (kind) {
        0 -> {
            val context = contextProvider.get() as Context
            // Fails fast when the module is missing or of the wrong type.
            module as ApplicationModule
            WorkRunner.getInstance(context)
        }
        else -> {
            // The holder is returned unchanged. The module is only checked, never used.
            val vpnSessionStateHolder = contextProvider.get() as VpnSessionStateHolder
            // Fails fast when the module is missing or of the wrong type.
            module as ApplicationModule
            vpnSessionStateHolder
        }
    }
}
