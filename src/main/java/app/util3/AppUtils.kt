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
        if (!LogUtils.isLoggable(source, Log.VERBOSE)) return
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
                if (best == null || bid.optDouble("price", 0.0) > best.optDouble("price", 0.0)) best = bid
            }
        }
        return best?.let { MediationBid(auctionId, it, response.optString("cur")) }
    }
}
