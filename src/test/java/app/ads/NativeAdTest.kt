/*
 * Parses a native ad response into a NativeAd, then merges a second, partial response into it in
 * place.
 */
package app.ads

import android.app.Application
import images.ImageAsset
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeAdTest {

    @Test
    fun parsesOpenRtbNativeResponseAndMergesFetchedAssets() {
        // The blank tracker strings " " and "" are expected to be dropped, and the event-1 tracker
        // is expected to join the impression trackers after the imptrackers.
        val ad = NativeAd(JSONObject("""{"native":{
            "link":{"url":"https://click","fallback":"https://fallback","clicktrackers":["https://ct1"," "]},
            "imptrackers":["https://imp1",""],"eventtrackers":[{"event":1,"url":"https://ev1"}],
            "privacy":"https://privacy","assetsurl":"https://assets",
            "assets":[
                {"id":1,"title":{"text":"First"}},{"id":2,"title":{"text":"Second"}},
                {"id":3,"img":{"type":1,"url":"https://icon","w":64,"h":64}},
                {"id":4,"img":{"type":3,"url":"https://main","w":1200,"h":628}},
                {"id":5,"data":{"type":2,"value":"Body"}},{"id":6,"data":{"type":13,"value":"dropped"}},
                {"id":7,"link":{"url":"https://asset-click"},"video":{"vasttag":"<VAST/>"}}]}}"""))

        // The asset-level link on the video asset does not replace the response's clickUrl.
        assertEquals("https://click", ad.clickUrl)
        assertEquals("https://fallback", ad.fallbackUrl)
        assertEquals("https://privacy", ad.privacyUrl)
        assertEquals("https://assets", ad.assetsUrl)
        // There are two title assets, and the first one wins.
        assertEquals("First", ad.title)
        assertEquals("https://icon", (ad.mainImage as ImageAsset).url)
        assertEquals(1200, (ad.icon as ImageAsset).width)
        assertEquals("<VAST/>", ad.vastTag)
        assertEquals(listOf("https://ct1"), ad.clickTrackers)
        assertEquals(listOf("https://imp1", "https://ev1"), ad.impressionTrackers)
        // dataValues is indexed by data type, so type 2 sits at index 2. This same array object is
        // checked again after the merge.
        val data = ad.dataValues as Array<*>
        assertEquals("Body", data[2])
        // No type-12 data exists yet, so that slot is null.
        assertNull(data[12])

        // The second response has no native wrapper: its imptrackers and data assets sit at the
        // top level.
        ad.merge(NativeAd(JSONObject("""{"imptrackers":["https://imp0","https://imp1"],
            "assets":[{"data":{"type":2,"value":"Other body"}},{"data":{"type":12,"value":"Install"}}]}""")))
        // The merge keeps an existing value, so the second type-2 body does not overwrite Body.
        assertEquals("Body", data[2])
        // The merge fills an empty slot, and the change shows in the array that was read before
        // the merge.
        assertEquals("Install", data[12])
        // The new imp0 comes first, the duplicate imp1 appears only once, and ev1 stays last.
        assertEquals(listOf("https://imp0", "https://imp1", "https://ev1"), ad.impressionTrackers)
    }
}
