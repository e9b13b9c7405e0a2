// Stand-in for RecyclerView's AsyncListDiffer result runnable under an R8 name (merged into this package), as
// DispatchTask (kind 9) reads it: the differ g, the generation c, the new list e and the commit callback f.
package androidx.fragment.app

class C0_2(@JvmField val g: Any?, @JvmField val c: Int, @JvmField val e: List<Any?>?, @JvmField val f: Any?)
