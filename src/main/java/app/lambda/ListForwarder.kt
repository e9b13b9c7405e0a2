package app.lambda

import androidx.core.util.Consumer as Consumer2

/**
 * Passes every list it receives on to [callback].
 */
class ListForwarder(
    @JvmField val callback: K_2,
) : Consumer2<Any> {
    /**
     * Anything other than a List throws ClassCastException before the callback runs.
     */
    override fun accept(value: Any) {
        val list = value as List<*>
        callback.invoke(list)
    }
}
