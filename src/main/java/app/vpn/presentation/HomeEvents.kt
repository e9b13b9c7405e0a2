package app.vpn.presentation

/** Open the settings. */
object OpenSettings

/** Open the feedback form. */
object OpenFeedback

/** Open the settings screen (ViewActionHandler kind 2, which logs "onSettingsClicked" as kind 0 does). */
object OpenSettingsScreen

/** Open the PC & TV screen. */
object OpenPcAndTv

/** The notification permission was answered: the VPN consent comes next (VpnFragmentResultListener kind 1). */
val NotificationPermissionHandled = app.vpn.VpnActions.Prepare
