// Stand-in for an R8-renamed name of androidx.fragment's FragmentManager: D is findFragmentById, Q isStateSaved,
// A(transaction, allowStateLoss) commits a transaction. Hands on to the real FragmentManager.
package androidx.fragment.app

class k0_2(val manager: FragmentManager) {
    fun D(id: Int): Fragment? = manager.findFragmentById(id)

    fun Q(): Boolean = manager.isStateSaved

    fun A(transaction: a_2, allowStateLoss: Boolean) {
        transaction.transaction.setReorderingAllowed(transaction.h)
        if (allowStateLoss) transaction.transaction.commitAllowingStateLoss() else transaction.transaction.commit()
    }
}
