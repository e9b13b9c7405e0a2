package app.login

/** The login dialog is done and closes. */
data object ProxyService : SegmentApi
