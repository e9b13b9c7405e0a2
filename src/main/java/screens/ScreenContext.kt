package screens

/** The screen an event belongs to. */
data class ScreenContext(val screenName: ScreenName)
