// Stand-in for the CAS mediation core's network registry under a readable rename: find(id) is the network's
// entry, a() its settings (content.h_2).
package sources

import com.velvovik.internal.content.h_2

object SourceRegistry {
    private val sources = HashMap<Int, Source>()

    @Synchronized
    fun find(id: Int): Source = sources.getOrPut(id) { Source(h_2()) }

    class Source(private val settings: h_2) {
        fun a(): h_2 = settings
    }
}
