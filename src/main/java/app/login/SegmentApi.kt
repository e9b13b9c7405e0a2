package app.login

/** Events the login dialog handles: close it (ProxyService) or open a link (OpenUrl). */
sealed interface SegmentApi
