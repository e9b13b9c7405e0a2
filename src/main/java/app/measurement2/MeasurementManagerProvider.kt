/*
 * Builds a measurement client for kind 0 from the constructor's context and ignores the invoke
 * argument; every other kind throws a RuntimeException.
 */
package app.measurement2

import android.adservices.measurement.MeasurementManager
import android.content.Context

class MeasurementManagerProvider(
  private val context: Context,
  private val kind: Int,
) : Function1<Context, Any?> {
  override fun invoke(it: Context): Any? {
    return when (kind) {
    	0 -> MeasurementClientImpl(MeasurementManager.get(context))
    	1 -> throw RuntimeException("Stub!")
    	else -> throw RuntimeException("Stub!")
    }
  }
}
