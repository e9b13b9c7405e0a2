/*
 * Setup outcomes are told apart by type: an object for success, and a data class that carries the
 * message to show.
 */
package splash

/**
 * What the splash launch setup shows: the splash while it runs, the user agreement, the next
 * screen once it is done, or an error message.
 */
interface VpnConfigSetupState {

    /** Setup is done: the splash hands over to the home screen. */
    object MoveToNextScreen : VpnConfigSetupState

    data class Error(val message: String) : VpnConfigSetupState
}
