/*
 * Checks that each banner adapter builds its network's view from an AdBannerState and releases it
 * on destroy. The AdMob adapter takes the unit id and the 360 width from its load arguments. The
 * Vungle adapter uses the placement id with the BANNER size for the same 360 by 60 request. After
 * destroy, getView returns null for both adapters.
 */
package ads.renderer

import ads.interstitial.AdPlatform
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.ads3.AdBannerState
import com.google.android.gms.ads.AdView
import com.vungle.ads.VungleAdSize
import com.vungle.ads.VungleBannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BannerAdaptersTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun bannerAdaptersBuildTheirNetworksViewForTheBannerStateAndDropItOnDestroy() {
        val admob = AdMobBannerAdapter()
        admob.load(context, 360, 60, AdBannerState(AdPlatform.AdMobPlatform, "admob-unit"))
        val adView = admob.getView() as AdView
        assertEquals("admob-unit", adView.adUnitId)
        assertEquals(360, adView.adSize!!.width)
        admob.destroy()
        assertNull(admob.getView())

        val vungle = VungleBannerAdapter()
        vungle.load(context, 360, 60, AdBannerState(AdPlatform.VunglePlatform, "vungle-placement"))
        val banner = vungle.getView() as VungleBannerView
        assertEquals("vungle-placement", banner.placementId)
        assertEquals(VungleAdSize.BANNER, banner.adSize)
        vungle.destroy()
        assertNull(vungle.getView())
    }
}
