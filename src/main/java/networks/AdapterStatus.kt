/*
 * Keeps a process-wide, thread-safe registry: register records a network's description and appends
 * its adapter, and the getters read both back by id.
 */
package networks

import com.velvovik.internal.mediation.NetworkInfo
import com.velvovik.mediation.core.IMediationAdapter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The networks the mediation has created adapters for, by network id. */
object AdapterStatus {
    private val descriptions = ConcurrentHashMap<Int, NetworkInfo>()
    private val created = ConcurrentHashMap<Int, CopyOnWriteArrayList<IMediationAdapter>>()

    @JvmStatic
    fun register(info: NetworkInfo, adapter: IMediationAdapter) {
        // A later register for the same id replaces the description.
        descriptions[info.id] = info
        // getOrPut on a concurrent map keeps one list per id under parallel calls; every call
        // appends, duplicates included.
        created.getOrPut(info.id) { CopyOnWriteArrayList() }.add(adapter)
    }

    /** The network's description; a network never registered is named by its id. */
    @JvmStatic
    fun getDescription(id: Int): NetworkInfo = descriptions[id] ?: NetworkInfo(id, "Network$id")

    @JvmStatic
    fun adapters(id: Int): List<IMediationAdapter> = created[id] ?: emptyList()
}
