// Stand-in for the Facebook SDK's AppEventCollection under a renamed name: the events to persist, by key.
package pool

import app.util2.EventValue
import app.util2.SaveUserAgreementContinuation

class ConnectionPool(private val events: Map<SaveUserAgreementContinuation, EventValue>) {
    fun keys(): Set<SaveUserAgreementContinuation> = events.keys

    fun get(key: SaveUserAgreementContinuation): EventValue? = events[key]
}
