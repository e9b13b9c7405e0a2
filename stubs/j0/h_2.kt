// Stand-in for the Compose runtime's ScatterSetWrapper under its R8 name: b is the wrapped scatter set, whose a is
// the metadata words and b the element slots.
package j0

abstract class h_2(@JvmField val b: Backing) : Set<Any?> {
    class Backing(@JvmField val a: LongArray, @JvmField val b: Array<Any?>)
}
