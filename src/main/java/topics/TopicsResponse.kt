/*
 * Holds a topics result whose equality ignores order: equals compares the topics by size and then
 * as sets, and also compares the encrypted topics as sets.
 */
package topics

import com.google.android.gms.internal.ads.zzgwm

import java.util.HashSet
import java.util.Objects

class TopicsResponse(val topics: zzgwm, chainResponseCode: Int) {

    val encryptedTopics: List<*> = emptyList<Any>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The size check rejects lists that form equal sets but differ in length, such as [a, a]
        // against [a].
        if (other !is TopicsResponse || topics.size != other.topics.size) return false
        return HashSet(topics) == HashSet(other.topics) && HashSet(encryptedTopics) == HashSet(other.encryptedTopics)
    }

    override fun hashCode(): Int = Objects.hash(topics, encryptedTopics)

    override fun toString(): String = "GetTopicsResponse: Topics=$topics, EncryptedTopics=$encryptedTopics"
}
