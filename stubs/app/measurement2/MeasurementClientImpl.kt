// Stand-in for the privacy-sandbox library's concrete MeasurementManager wrapper (API 33).
package app.measurement2

import android.adservices.measurement.MeasurementManager

class MeasurementClientImpl(manager: MeasurementManager) : MeasurementClient(manager)
