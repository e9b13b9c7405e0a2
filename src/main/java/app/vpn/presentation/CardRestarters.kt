/*
 * Two function objects that a restart scope calls to redraw a card. Each stores a composable's
 * arguments and, when invoked with a composer, calls that composable again with them.
 */
package app.vpn.presentation

import androidx.lifecycle.LiveData

/**
 * The restarter that an action row leaves in its restart scope: it draws the row again with the same arguments, the
 * changed flags marked as forced (bit 0), and the row's defaults.
 */
class ActionRowRestarter(
    val title: String,
    val iconRes: Int,
    val subtitle: String,
    val changed: Int,
    val defaults: Int,
    val isEnabled: Boolean,
) : (Any?, Any?) -> Any? {
    /**
     * changedNow must be an Int or the cast throws. The row is redrawn with the stored flags
     * instead, so a stored changed of 6 becomes 7.
     */
    override fun invoke(composer: Any?, changedNow: Any?): Any? {
        changedNow as Int
        // ActionRow takes iconRes before title, the reverse of this class's field order; keep that
        // order when editing.
        ActionRow(iconRes, title, subtitle, isEnabled, composer as h0.s_2, h0.i_2.C(changed or 1), defaults)
        return Unit
    }
}

/**
 * The restarter that the banner card leaves in its restart scope, kind 0 when it was hidden and 1 when it was
 * drawn: either way it draws the banner card again with the same arguments, the changed flags marked as forced.
 */
class BannerCardRestarter(
    val visibleLiveData: LiveData<Boolean>,
    val onPrimaryClicked: Ld.a_2,
    val onDismiss: Ld.a_2,
    val changed: Int,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedNow: Any?): Any? {
        changedNow as Int
        BannerCard(visibleLiveData, onPrimaryClicked, onDismiss, composer as h0.s_2, h0.i_2.C(changed or 1))
        return Unit
    }
}
