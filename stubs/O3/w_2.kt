// Stand-in for Navigation's NavDestination under its R8 name: c holds its id (c.a), parent the graph holding it,
// a(args) adds its default arguments to args.
package O3

open class w_2(@JvmField val c: Id) {
    @JvmField
    var parent: y_2? = null

    class Id(@JvmField val a: Int)

    /**
     * This returns args unchanged, so no default arguments are ever added here.
     */
    open fun a(args: Any?): Any? = args
}
