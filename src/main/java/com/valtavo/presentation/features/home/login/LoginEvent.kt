package com.valtavo.presentation.features.home.login

import androidx.fragment.app.Fragment
import effects.MessageEffect
import effects.NavigationEffect

/** One-off events of the login sheet. */
sealed class LoginEvent {
    /** Opens [fragment] in place of the sheet, or goes back when there is none and [isBack] is set. */
    data class NavigateTo(val fragment: Fragment? = null, val isBack: Boolean = false) : LoginEvent(), NavigationEffect

    /** The sheet is done and closes. */
    data object Dismiss : LoginEvent(), NavigationEffect

    /** A message for the user; [status] is its string resource id. */
    data class Checkout(val status: Int) : LoginEvent(), MessageEffect
}
