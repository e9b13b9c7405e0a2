// Stand-in for an R8-renamed Room internal (a statement binder holder): b.x(connection, args) binds one use.
package N4

class x_2(@JvmField val b: Binder) {
    fun interface Binder {
        fun x(connection: m4.a_2, args: v_2)
    }
}
