// Stand-in for androidx.collection's ScatterSet constants under their R8 name: a is the empty set.
package z

object P_2 {
    @JvmField
    val a = H_2()
}
