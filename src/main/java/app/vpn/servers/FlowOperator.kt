/*
 * Collects the wrapped source in one of several ways chosen by the integer mode, and extra must
 * have the type that mode's branch casts it to. Mode 0 merges zone results with session data, mode
 * 1 re-collects after upstream errors, and mode 2 ends quietly on its own abort. Modes 3 and 4 and
 * the default each collect through a different wrapping collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.vpn.servers

import result.Result
import app.vpn.presentation.EventCollector
import app.vpn.server.VpnZoneConfig
import com.valtavo.data.repositories.ServerFilterCollector
import com.valtavo.data.repositories.VpnZoneRepository
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.coroutines.coroutineContext

class FlowOperator(
	private val source: Flow<Any?>,
	private val extra: Any?,
	private val mode: Int,
) : Flow<Any?> {

	@Suppress("UNCHECKED_CAST")
	override suspend fun collect(collector: FlowCollector<Any?>) {
		when (mode) {
			0 -> (source as Flow<Result<VpnZoneConfig?>>).collect(SessionMergingCollector(collector, extra as SessionFlowSource))
			1 -> {
				// Re-collects the source as long as the predicate allows another attempt
				val shouldRetry = extra as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean
				var attempt = 0L
				while (true) {
					// catchImpl returns null when the source completes normally, which ends
					// collect, and otherwise returns the upstream exception so it can be retried.
					val cause = source.catchImpl(collector) ?: return
					// attempt is 0 for the first failure and 1 for the second; a false answer
					// rethrows that cause.
					if (!collector.shouldRetry(cause, attempt)) throw cause
					attempt++
				}
			}
			2 -> {
				val limitCollector = EventCollector(5, extra, collector)
				try {
					source.collect(limitCollector)
				} catch (e: AbortFlowException) {
					// Only the abort raised by this collector ends the collection quietly
					if (e.owner !== limitCollector) throw e
					// After the abort is swallowed, cancellation of the calling coroutine is still
					// raised.
					coroutineContext.ensureActive()
				}
			}
			3 -> source.collect(EventCollector(7, collector, extra))
			4 -> source.collect(EventCollector(10, collector, extra))
			else -> source.collect(ServerFilterCollector(collector, extra as VpnZoneRepository) as FlowCollector<Any?>)
		}
	}
}
