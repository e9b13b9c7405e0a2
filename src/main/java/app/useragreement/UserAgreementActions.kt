/*
 * Declares two actions: Dismiss nested in the interface, and UserAgreementLink beside it.
 */
package app.useragreement

/** What the user agreement dialog asks its fragment to do. */
sealed interface UserAgreementActions {
    object Dismiss : UserAgreementActions
}

/** Opens the support link from the agreement text. */
object UserAgreementLink : UserAgreementActions
