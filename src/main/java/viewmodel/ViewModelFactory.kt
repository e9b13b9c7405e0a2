/*
 * Each get() call reads all eighteen providers again, by position, and builds a new
 * VpnConfigSetup. The vararg order must match the constructor's parameter order.
 */
package viewmodel

import app.support.VpnConfigSetup
import inject.Factory
import app.inject.Provider

/** The DI factory of the splash's launch setup, VpnConfigSetup, from its eighteen dependencies in order. */
class ViewModelFactory(
    private vararg val dependencies: Provider<*>,
) : Factory<Any> {

    /**
     * The cast is unchecked, so a provider at the wrong index fails only when its value reaches a
     * typed parameter.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> at(index: Int): T = dependencies[index].get() as T

    override fun get(): Any = VpnConfigSetup(
        at(0), at(1), at(2), at(3), at(4), at(5), at(6), at(7), at(8),
        at(9), at(10), at(11), at(12), at(13), at(14), at(15), at(16), at(17),
    )
}
