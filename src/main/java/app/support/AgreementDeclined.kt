package app.support

/** The user declined the agreement shown on the splash. */
object AgreementDeclined
