package app.support

import splash.VpnConfigSetupState

/** The launch setup is still running; the splash stays. */
object SplashIdleState : VpnConfigSetupState

/** The agreement must be accepted before the home screen opens. */
object OpenUserAgreement : VpnConfigSetupState

/** Setup is done and no agreement is pending: open the home screen. */
val OpenHome: VpnConfigSetupState = VpnConfigSetupState.MoveToNextScreen
