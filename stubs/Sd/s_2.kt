// Stand-in for an R8-renamed name of Kotlin's KTypeProjection: a is the variance (null for a star), b the
// type, whose a(withNullability) renders it.
package Sd

class s_2(@JvmField val a: t_2?, @JvmField val b: Type?) {
    class Type(private val name: String, private val nullable: Boolean) {
        fun a(withNullability: Boolean): String = if (withNullability && nullable) "$name?" else name
    }
}
