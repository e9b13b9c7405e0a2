package app.home.update

/** What the home screen's in-app update and ads setup ask the activity to do. */
sealed interface UpdateEvent {
    /** Run the ads setup again (after a reconnect). */
    data object RetrySetup : UpdateEvent

    /** The user tapped "install": complete the downloaded flexible update. */
    data object CompleteUpdate : UpdateEvent
}

/** A ones:// link for the personal-server import screen. */
data class OpenDeepLink(val uri: String) : effects.NavigationEffect
