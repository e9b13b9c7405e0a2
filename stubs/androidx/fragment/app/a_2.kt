// Stand-in for an R8-renamed name of androidx.fragment's BackStackRecord: k removes a fragment, g says whether it
// is added to the back stack, h whether reordering is allowed, r is its manager. Hands on to the real transaction.
package androidx.fragment.app

class a_2(@JvmField val r: k0_2) {
    val transaction: FragmentTransaction = r.manager.beginTransaction()

    /**
     * Never read: commits here skip the back stack.
     */
    @JvmField
    var g: Boolean = false

    @JvmField
    var h: Boolean = true

    fun k(fragment: Fragment) {
        transaction.remove(fragment)
    }
}
