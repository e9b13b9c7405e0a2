package app.vpn.presentation

/** A click that raises a flag kept in Compose state (kind 0: the protocol button's click). */
class StateClickAction(
    val state: h0.X_2<*>,
    val kind: Int,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as h0.X_2<Any?>).value = true
    }
}
