/*
 * Fragment helpers for the login sheet. navigate removes the sheet and runs the caller's additions
 * in one committed transaction. replaceFragment adds a fragment with no container, tagged with its
 * class name. navBack pops the parent manager's back stack.
 */
package com.valtavo.presentation.features.home.login

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit

/** Leaves this sheet for what [transaction] adds, in one transaction. */
internal fun Fragment.navigate(transaction: FragmentTransaction.() -> Unit) {
    val sheet = this
    parentFragmentManager.commit {
        remove(sheet)
        transaction()
    }
}

/** Shows [fragment] (a dialog or sheet) in the place of the one left. */
internal fun FragmentTransaction.replaceFragment(fragment: Fragment) {
    add(fragment, fragment.javaClass.simpleName)
}

/** Back to the screen before this one. */
internal fun Fragment.navBack() {
    parentFragmentManager.popBackStack()
}
