package com.valtavo.presentation.features.home.login

/** The signed-in account after a login; [period] is the string resource id of its plan. */
sealed class LoginState {
    /** Signed in on the free plan: premium still has to be bought. */
    data class Checkout(val period: Int) : LoginState()

    /** Signed in with premium. */
    data class Connected(val period: Int) : LoginState()
}
