// Stand-in for an R8-renamed event-store cursor callback: kind 17 reads the dropped-event rows into the metrics builder.
package queries

import android.database.Cursor
import com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.MetricsBuilder
import metrics.MetricsReport

class QueryCallback(
    @JvmField val store: Any,
    @JvmField val counts: MutableMap<Any, Any>,
    @JvmField val builder: MetricsBuilder,
    @JvmField val kind: Int
) {
    /** Each row adds its reason and count to its log source's list; the report lists the sources. */
    @Suppress("UNCHECKED_CAST")
    fun apply(cursor: Cursor): Any? {
        while (cursor.moveToNext()) {
            val dropped = counts.getOrPut(cursor.getString(0)) { ArrayList<Any>() } as MutableList<Any>
            dropped.add(cursor.getInt(1) to cursor.getLong(2))
        }
        val sources = builder.sourceMetrics ?: ArrayList()
        counts.forEach { (source, dropped) -> sources.add(source to dropped) }
        return MetricsReport(builder.window, sources, builder.globalMetrics, builder.namespace)
    }
}
