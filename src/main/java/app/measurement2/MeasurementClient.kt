/*
 * Wraps the platform MeasurementManager in suspend functions: each public open method hands off to
 * a private implementation. The implementations that reach the manager suspend on a cancellable
 * continuation, which a ContinuationReceiver resumes when the manager's callback fires, and the
 * callbacks run through an ExecutorAdapter. Subclasses may override the public methods while the
 * private implementations keep the shared call pattern.
 */
package app.measurement2

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import app.dispatch3.ExecutorAdapter
import app.outcome.ContinuationReceiver
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

public abstract class MeasurementClient(
  @JvmField public val mMeasurementManager: MeasurementManager,
) {

  public suspend open fun measureAttribution(request: AttributionRequest): Unit {
        measureAttributionImpl(request)
  }

  public suspend open fun fetchApiStatus(): Int {
    return fetchApiStatusImpl()
  }

  public suspend open fun executeSuspend(request: ExecuteRequest): Unit {
    executeSuspendImpl(request)
  }

  public suspend open fun registerSource(uri: Uri, event: InputEvent?): Unit {
    registerSourceImpl(uri, event)
  }

  public suspend open fun registerTrigger(uri: Uri): Unit {
    registerTriggerImpl(uri)
  }

  public suspend open fun deleteRegistrations(request: DeletionRequest): Unit {
        deleteRegistrationsImpl(request)
  }

  public suspend open fun registerWebSource(request: WebSourceRequest): Unit {
        registerWebSourceImpl(request)
  }

  // Fails with a NullPointerException once the continuation is set up.
  private suspend fun measureAttributionImpl(request: AttributionRequest): Unit {
     suspendCancellableCoroutine<Unit> {
       throw NullPointerException()
     }
  }

  private suspend fun fetchApiStatusImpl(): Int {
    // Suspends until the manager reports the API status through the receiver, and that Int becomes
    // the return value.
    return suspendCancellableCoroutine<Int> { continuation ->
  	    mMeasurementManager.getMeasurementApiStatus(ExecutorAdapter(1),
  	    		ContinuationReceiver(continuation))
    }
  }

  private suspend fun executeSuspendImpl(request: ExecuteRequest): Unit {
  	// Opens a child scope with an empty body, so it returns at once without touching the manager
  	// or the request.
  	coroutineScope<Unit> { }
  }

  private suspend fun registerSourceImpl(uri: Uri, event: InputEvent?): Unit {
    // The continuation's result is typed Any and dropped, so the caller only sees that the call
    // resumed; event may be null.
    suspendCancellableCoroutine<Any> { continuation ->
  	    mMeasurementManager.registerSource(uri, event, ExecutorAdapter(1),
  	    		ContinuationReceiver(continuation))
    }
  }

  private suspend fun registerTriggerImpl(uri: Uri): Unit {
    // Follows the same pattern as registerSourceImpl, with no input event.
    suspendCancellableCoroutine<Any> { continuation ->
  	    mMeasurementManager.registerTrigger(uri, ExecutorAdapter(1),
  	    		ContinuationReceiver(continuation))
    }
  }

  // Fails with a NullPointerException once the continuation is set up.
  private suspend fun deleteRegistrationsImpl(request: DeletionRequest): Unit {
     suspendCancellableCoroutine<Unit> {
       throw NullPointerException()
     }
  }

  // Fails with a NullPointerException once the continuation is set up.
  private suspend fun registerWebSourceImpl(request: WebSourceRequest): Unit {
     suspendCancellableCoroutine<Unit> {
       throw NullPointerException()
     }
  }
}
