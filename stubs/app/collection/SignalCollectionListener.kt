// Stand-in for an ad SDK's bidding-signal collection listener, as DispatchTask (kind 1) tells it the collected
// signals (a JSON text) or the error. Called members only.
package app.collection

interface SignalCollectionListener {
    fun onSignalsCollected(signals: String)

    fun onSignalsCollectionFailed(error: String)
}
