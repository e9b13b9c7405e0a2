// Stand-in for an R8-renamed event-store type: the client metrics report (dropped-event counts by log source).
package metrics

class MetricsReport(
    @JvmField val window: Any?,
    @JvmField val sourceMetrics: List<Any>,
    @JvmField val globalMetrics: Any?,
    @JvmField val namespace: String
)
