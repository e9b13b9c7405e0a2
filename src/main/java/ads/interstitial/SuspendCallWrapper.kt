package ads.interstitial

/** Wraps a suspend call into a new suspend function that forwards its result. */
internal fun <T> suspendCallWrapper(delegate: suspend () -> T): suspend () -> T = {
    delegate()
}
