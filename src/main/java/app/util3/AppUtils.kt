/*
 * Stateless static helpers for chunked verbose logging, choosing the top bid in a bid response,
 * and comparing dotted version strings.
 */
package app.util3

import android.util.Log
import com.velvovik.mediation.bidding.MediationBid
import logging.LogUtils
import org.json.JSONObject

/** Helpers of the mediation's bid client. */
object AppUtils {
    /** Logs [message] at verbose level in pieces that fit a log line. */
    @JvmStatic
    fun logLongMessage(source: Any, label: String, message: String) {
        // Checks the level first, so a disabled log does no chunking.
        if (!LogUtils.isLoggable(source, Log.VERBOSE)) return
        // A 7,000-character message gives three lines of 3,000, 3,000 and 1,000 characters; an
        // empty message logs nothing.
        message.chunked(3000).forEach { LogUtils.log(source, "$label: $it", Log.VERBOSE) }
    }

    /** The highest-priced bid of an OpenRTB bid response, or null when no seat bid. */
    @JvmStatic
    fun parseBidResponse(auctionId: String, response: JSONObject): MediationBid? {
        val seats = response.optJSONArray("seatbid") ?: return null
        var best: JSONObject? = null
        for (i in 0 until seats.length()) {
            val bids = seats.optJSONObject(i)?.optJSONArray("bid") ?: continue
            for (j in 0 until bids.length()) {
                val bid = bids.optJSONObject(j) ?: continue
                // A missing price counts as 0.0 and only a strictly higher price replaces the
                // best, so among prices 1.5, 2.0 and 2.0 the first 2.0 bid wins.
                if (best == null || bid.optDouble("price", 0.0) > best.optDouble("price", 0.0)) best = bid
            }
        }
        return best?.let { MediationBid(auctionId, it, response.optString("cur")) }
    }

    /** True when [version] is [required] or later, comparing the dotted numbers in turn (a missing part counts as 0). */
    @JvmStatic
    fun isVersionAtLeast(version: String, required: String): Boolean {
        // Keeps each part's leading digits: "2.10-beta" gives [2, 10] and "1.x" gives [1, 0].
        val have = version.split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        val need = required.split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(have.size, need.size)) {
            val a = have.getOrElse(i) { 0 }
            val b = need.getOrElse(i) { 0 }
            // The first differing part decides, so "1.10" beats "1.9"; equal lists such as "1.2"
            // and "1.2.0" fall through to true.
            if (a != b) return a > b
        }
        return true
    }

    /** The key a manager's settings are stored under. */
    @JvmStatic
    fun toKey(managerId: String): String = "cas_config_" + managerId
}
