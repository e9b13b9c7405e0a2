package screens

/** The name a screen is reported under (its fragment's or activity's log tag). */
data class ScreenName(val name: String)
