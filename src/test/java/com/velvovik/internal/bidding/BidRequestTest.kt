/*
 * Tests OpenRTB bidding sources against a local MockWebServer. MediationCore is started with a
 * source whose endpoint setting points at the server, each load sends a bid request, and the test
 * reads the server's recorded requests in arrival order. The Bigo case checks the request body,
 * the price filled into the markup and win notice, and the loss notice for a refused bid. The
 * PubMatic case checks the reward flag on a rewarded impression.
 */
package com.velvovik.internal.bidding

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.velvovik.host.MediationCore
import com.velvovik.internal.content.nativead.AdRequest
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.sdk.AdType
import errors.AdError
import java.net.InetAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BidRequestTest {
    /**
     * Also keeps the request, so its trackingValues can be read after a successful load.
     */
    private class Result : AdRequest.Callback {
        val done = CountDownLatch(1)
        @Volatile var request: AdRequest? = null
        @Volatile var ad: Any? = null
        @Volatile var error: AdError? = null
        override fun onAdLoaded(request: AdRequest, ad: Any) { this.request = request; this.ad = ad; done.countDown() }
        override fun onAdFailed(request: AdRequest, error: AdError) { this.error = error; done.countDown() }
    }

    /**
     * Starts a load with no bid payload and polls every 10 ms, idling the main looper so posted
     * callbacks run, for up to five seconds.
     */
    private fun load(casId: String = "cas-bid", format: AdType = AdType.INTERSTITIAL): Result {
        val result = Result()
        MediationCore.load(casId, format, null, result)
        val end = System.currentTimeMillis() + 5000
        while (!result.done.await(10, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
        }
        return result
    }

    @Test
    fun bigoBidIsSentParsedWonAndLost() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Read each time the dispatcher builds a bid, so changing it later changes cur in the next
        // response.
        var currency = "USD"
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            // Only /bid gets a bid body; win and loss notices get an empty default response. The
            // escaped dollar keeps AUCTION_PRICE and AUCTION_LOSS as literal macros for the SDK to
            // replace.
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path != "/bid") MockResponse() else MockResponse().setBody(
                    """{"id":"r1","cur":"$currency","seatbid":[{"bid":[{"id":"b1","impid":"1","price":2.5,"crid":"c7",""" +
                        """"adm":"<ad at=${'$'}{AUCTION_PRICE}>","nurl":"${server.url("/win")}?p=${'$'}{AUCTION_PRICE}",""" +
                        """"lurl":"${server.url("/loss")}?r=${'$'}{AUCTION_LOSS}"}]}]}"""
                )
        }
        // Port 0 takes a free port; server.url is only called inside dispatch, after start.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        // The floor of 1.0 is sent as bidfloor and is below the bid price of 2.5.
        MediationCore.start(app, "cas-bid", listOf(MediationCore.Network(19, "Bigo", BigoSource, mapOf(
            "endpoint" to server.url("/bid").toString(), "empty_signals" to 1, "appId" to "bigo-app",
            "placementId" to "slot-1", "floor" to 1.0))))

        // With tracking limited, the device's advertising id is sent nowhere in the request.
        GlobalSettings.deviceInfo.advertisingId = "gaid-1"
        GlobalSettings.privacy.trackingMode = 1
        // The bid wins at the floor: its markup loads with the clearing price, and the win notice goes out.
        val won = load()
        // Reset right after the load, before any assert can fail and leave them set.
        GlobalSettings.privacy.trackingMode = 0
        GlobalSettings.deviceInfo.advertisingId = null
        assertEquals("<ad at=1.0>", won.ad)
        // The bid's crid is kept under cas_bid_crid in the request's tracking values.
        assertEquals("c7", won.request!!.trackingValues["cas_bid_crid"])
        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        // The 2.5 here is the X-OpenRTB-Version header, not the bid price.
        assertEquals("POST /bid 2.5", "${sent.method} ${sent.path} ${sent.getHeader("X-OpenRTB-Version")}")
        val body = sent.body.readUtf8()
        assertFalse("gaid-1" in body)
        val json = JSONObject(body)
        val imp = json.getJSONArray("imp").getJSONObject(0)
        // Joins the impression fields into one string: tagid from placementId, bidfloor from
        // floor, instl 1 for an interstitial, displaymanager bigo.sg, and the app id under
        // ext.networkids.
        assertEquals("slot-1 1.0 1 bigo.sg bigo-app", listOf(imp.getString("tagid"), imp.getDouble("bidfloor"), imp.getInt("instl"),
            imp.getString("displaymanager"), imp.getJSONObject("ext").getJSONObject("networkids").getString("appid")).joinToString(" "))
        assertEquals(app.packageName, json.getJSONObject("app").getString("bundle"))
        // The second recorded request is the win notice, with its price macro replaced by 1.0.
        assertEquals("/win?p=1.0", server.takeRequest(5, TimeUnit.SECONDS)!!.path)

        // A bid in another currency is refused: the loss notice carries cause 10 and the load fails.
        currency = "EUR"
        assertEquals(AdError.CODE_NO_FILL, load().error!!.code)
        // Skips the second bid request, so the next recorded request is the loss notice.
        server.takeRequest(5, TimeUnit.SECONDS)
        assertEquals("/loss?r=10", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        server.shutdown()
    }

    @Test
    fun pubMaticRewardedRequestCarriesTheRewardFlag() {
        val server = MockWebServer()
        // A 204 reply carries no bid; the test inspects only the outgoing request and ignores the
        // load result.
        server.enqueue(MockResponse().setResponseCode(204))
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        MediationCore.start(ApplicationProvider.getApplicationContext(), "cas-pubmatic", listOf(MediationCore.Network(28, "PubMatic",
            PubMaticSource, mapOf("endpoint" to server.url("/bid").toString(), "empty_signals" to 1, "placementId" to "slot-2"))))

        load("cas-pubmatic", AdType.REWARDED)
        val imp = JSONObject(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()).getJSONArray("imp").getJSONObject(0)
        // A REWARDED load puts reward 1 into the impression's ext.
        assertEquals(1, imp.getJSONObject("ext").getInt("reward"))
        server.shutdown()
    }

    /**
     * Bidding sources are given by class name, in the same place as the adapter class strings in
     * the other tests.
     */
    private companion object {
        const val BigoSource = "com.velvovik.internal.bidding.source.BigoBiddingSource"
        const val PubMaticSource = "com.velvovik.internal.bidding.source.PubMaticBiddingSource"
    }
}
