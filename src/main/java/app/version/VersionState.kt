package app.version

/** The app's version as the About screen shows it: name and build number. */
data class VersionState(
    val versionName: String = "1.15.0",
    val versionCode: Int = 105,
)
