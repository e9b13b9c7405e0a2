// Stand-ins for the Facebook SDK's in-app-purchase billing client wrapper under renamed names, as SwitchTask (kinds 0
// and 1) calls them: a binding of the billing client's query method found by reflection (the listener interface it
// takes, the class, method and instance to call, and how its parameters are built), and the reflective call itself.
package app.tasks

import java.lang.reflect.Method

/** The product type a query asks about. */
class ProxyArgs(@JvmField val productType: String)

/** Builds the query's parameters object from the product type and the product ids. */
fun interface ParamsBuilder {
    fun build(args: ProxyArgs, productIds: ArrayList<*>): Any?
}

/** The billing client's query method whose parameters come from [paramsBuilder]. */
class ProxyBinding(
    val callbackInterface: Class<*>,
    val paramsBuilder: ParamsBuilder,
    val targetClass: Class<*>,
    val targetMethod: Method,
    private val instanceSource: () -> Any?,
) {
    val instance: Any? get() = instanceSource()
}

/** The billing client's query method whose parameters [createParams] builds (null: nothing to query). */
class ProxyHolder(
    val callbackInterface: Class<*>,
    private val paramsBuilder: ParamsBuilder,
    val targetClass: Class<*>,
    val targetMethod: Method,
    private val instanceSource: () -> Any?,
) {
    val instance: Any? get() = instanceSource()

    fun createParams(args: ProxyArgs, productIds: ArrayList<*>): Any? = paramsBuilder.build(args, productIds)
}

/**
 * invoke lets a reflective failure propagate, where the SDK's helper returns null on an access or
 * invocation exception.
 */
object ReflectionInvoker {
    /** Calls [method] on [instance] (cast to [cls]; null for a static method) with [args]. */
    @JvmStatic
    fun invoke(cls: Class<*>, method: Method, instance: Any?, vararg args: Any?): Any? =
        method.invoke(instance?.let { cls.cast(it) }, *args)
}
