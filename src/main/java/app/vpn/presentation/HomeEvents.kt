package app.vpn.presentation

/** The drawer's settings item was tapped: open the settings. */
object OpenSettings

/** The drawer's feedback item was tapped: open the feedback form. */
object OpenFeedback

/** The settings screen was asked for from the home screen's toolbar. */
object OpenSettingsScreen

/** The drawer's PC & TV item was tapped: open that screen. */
object OpenPcAndTv
