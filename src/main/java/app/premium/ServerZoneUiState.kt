package app.premium

/** What the premium proposal shows: the subtitles for the user's region and whether it may use every server. */
data class ServerZoneUiState(
    val unlockLocationSubtitleText: String?,
    val subtitleText: String?,
    val isStandardServersAvailable: Boolean,
)
