package app.login.state

/** The login form: the key as typed and whether it shows in clear. */
data class LoginState(
    val code: String = "",
    val isCodeVisible: Boolean = false,
)
