// Stand-in for the Facebook SDK's billing listener wrappers under a renamed, merged name (SwitchTask kinds 0 and 1):
// the invocation handler behind a proxy of the billing client's listener interface. Kind 2 holds the completion
// handler itself, kind 3 holds it as the first element of an array; when the client calls the listener back, the
// handler runs. The proxy's Object methods answer for the proxy itself.
package app.proxy

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class ProxyFactory(@JvmField val owner: Any, @JvmField val handler: Any, @JvmField val kind: Int) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        when (method.name) {
            "equals" -> return proxy === args?.get(0)
            "hashCode" -> return System.identityHashCode(proxy)
            "toString" -> return "ProxyFactory@" + Integer.toHexString(System.identityHashCode(proxy))
        }
        val completion = if (kind == 3) (handler as Array<*>)[0] else handler
        (completion as Runnable).run()
        return null
    }
}
