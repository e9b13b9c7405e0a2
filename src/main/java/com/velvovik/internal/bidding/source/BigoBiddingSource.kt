/*
 * Builds the OpenRTB bid request for one bidding network by overriding the writer hooks of
 * OpenRtbBidRequest. Each hook adds fields to the shared JsonWriter at the point where the parent
 * calls it. The companion resolves the endpoint before the parent is constructed, and appId is
 * kept from the initializer for the imp ext and the app object. Every hook here closes each object
 * and array it opens before returning, so the parent's enclosing structure stays balanced. Where a
 * hook calls super, it does so before adding its own fields.
 */
package com.velvovik.internal.bidding.source

import com.velvovik.internal.JsonWriter
import com.velvovik.internal.bidding.OpenRtbBidRequest
import com.velvovik.internal.content.AdapterInitializer
import com.velvovik.internal.content.banner.BannerRequest
import com.velvovik.internal.content.nativead.AdRequest2
import com.velvovik.internal.mediation.MediationData
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.NativeRequest
import com.velvovik.sdk.AdType
import providers.SdkProvider
import org.json.JSONException

internal class BigoBiddingSource(
    data: MediationData,
    adRequest: AdRequest2,
    initializer: AdapterInitializer
) : OpenRtbBidRequest(
    data, adRequest, getEndpoint(initializer),
    5
) {
    /**
     * Null when the initializer has no app id; then both networkids.appid in the imp ext and
     * app.id are left out.
     */
    private val appId = initializer.appId

    @Throws(JSONException::class)
    override fun writeImpObject(writer: JsonWriter) {
        super.writeImpObject(writer)
        writer.name("displaymanager").value("bigo.sg")
        // displaymanagerver is added only when the provider reports an SDK version; a null version
        // leaves just displaymanager.
        SdkProvider.forId(19).loaded(true).getSDKVersion()?.let { version ->
            writer.name("displaymanagerver").value(version)
        }
        writer.name("ext").open(3, "{")
        // The fullscreen check wins over the code table, so any fullscreen type writes 2.
        // Otherwise the ad type code is mapped: a non-fullscreen type with code 2 writes 4, and an
        // unmapped code writes 0.
        val adType = when {
            adRequest.adType.isFullscreen -> 2
            else -> when (adRequest.adType.code) {
                1 -> 3
                2 -> 4
                3 -> 12
                4 -> 1
                else -> 0
            }
        }
        writer.name("adtype").value(adType)
        // networkids is nested inside ext, so two closes follow below: the first ends networkids
        // and the second ends ext.
        writer.name("networkids").open(3, "{")
        appId?.let {
            writer.name("appid").value(it)
        }
        adRequest.placementId?.let {
            writer.name("placementid").value(it)
        }
        writer.close(3, 5, "}")
        writer.close(3, 5, "}")
    }

    override fun writeVideo(writer: JsonWriter) {
        // instl is 1 only for the ad type whose code is 1; every other video request writes 0.
        val isInstl = adRequest.adType.code == 1
        writer.name("instl").value(if (isInstl) 1 else 0)
        // Orientation is read once and reused for the banner, its single format entry and the
        // video object, so all three carry the same size.
        val orientationPortrait = isPortrait()
        writer.name("banner").open(3, "{")

        // This list is written under battr for both the banner and the video object; the btype
        // array that follows is written empty.
        val btype = intArrayOf(1, 2, 5, 8, 9, 14, 17)
        writer.name("battr").open(1, "[")
        btype.forEach {
            writer.value(it)
        }
        writer.close(1, 2, "]")

        writer.name("btype").open(1, "[")
        writer.close(1, 2, "]")

        writer.name("pos").value(7) // Fullscreen
        putSizeByOrientation(orientationPortrait, writer)
        // format holds one object that repeats the orientation-based size already written directly
        // on the banner.
        writer.name("format").open(1, "[")
        writer.open(3, "{")
        putSizeByOrientation(orientationPortrait, writer)
        writer.close(3, 5, "}")
        writer.close(1, 2, "]")

        writer.close(3, 5, "}")


        writer.name("video").open(3, "{")
        val mimeTypes = arrayOf(
            "video/mp4",
            "video/3gpp",
            "video/3gpp2",
            "video/x-m4v"
        )
        writer.name("mimes").open(1, "[")
        mimeTypes.forEach {
            writer.value(it)
        }
        writer.close(1, 2, "]")

        writer.name("minduration").value(5)
        writer.name("maxduration").value(60)

        putSizeByOrientation(orientationPortrait, writer)

        val compan = intArrayOf(1)
        writer.name("companiontype").open(1, "[")
        compan.forEach {
            writer.value(it)
        }
        writer.close(1, 2, "]")

        writer.name("battr").open(1, "[")
        btype.forEach {
            writer.value(it)
        }
        writer.close(1, 2, "]")

        writer.name("pos").value(7) // Fullscreen
        writer.name("placement").value(5) // Interstitial
        writer.name("linearity").value(1) // Linear

        // Pre-Roll (0)
        // Mid-Roll (1 - period)
        // Post-Roll (-2)
        writer.name("startdelay").value(0)

        val playbackmethod = intArrayOf(1)
        writer.name("playbackmethod").open(1, "[")
        playbackmethod.forEach {
            writer.value(it)
        }
        writer.close(1, 2, "]")

        // Skip Rules
        if (adRequest.adType != AdType.REWARDED) {
            // Should not be set when unskippable
            writer.name("skipmin").value(1)
            writer.name("skipafter").value(5) // Can be skipped after 5 sec
        }
        writer.close(3, 5, "}")
    }

    @Throws(JSONException::class)
    override fun writeUser(writer: JsonWriter) {
        super.writeUser(writer)
        // ifEmpty turns an empty signalData into null, so buyeruid is written only when signal
        // data is non-empty.
        signalData.ifEmpty { null }?.let {
            writer.name("buyeruid").value(it)
        }
        writer.name("ext").open(3, "{")

        val gdpr = GlobalSettings.privacy

        // consent is left out entirely when privacy is disabled. When privacy is enabled, consent
        // is "1" only if flag 33 is exactly true, so false and null both give "0".
        if (gdpr.isEnabled) {
            val consent = if (gdpr.getFlag(33) == true) "1" else "0"
            writer.name("consent").value(consent)
        }
        writer.close(3, 5, "}")
    }

    override fun writeApp(writer: JsonWriter) {
        super.writeApp(writer)
        // The app id comes from the initializer. The publisher object below is filled from device
        // info and is written even when both of its fields are null, which leaves an empty object.
        appId?.let {
            writer.name("id").value(it)
        }
        writer.name("publisher").open(3, "{")

        val device = GlobalSettings.deviceInfo

        device.publisherId?.let {
            writer.name("id").value(it)
        }
        device.publisherName?.let {
            writer.name("name").value(it)
        }
        writer.close(3, 5, "}")
    }

    @Throws(JSONException::class)
    override fun writeBanner(request: MediationRequest, writer: JsonWriter) {
        // The parent's banner fields are written twice: once directly on the banner and again as
        // the first entry of format, so format always lists the requested size first.
        super.writeBanner(request, writer)

        writer.name("format").open(1, "[")

        writer.open(3, "{")
        super.writeBanner(request, writer)
        writer.close(3, 5, "}")

        // Requires a BannerRequest; any other MediationRequest makes this cast throw
        // ClassCastException.
        request as BannerRequest
        if (request.adSize.isAdaptive || request.adSize.isSmart) {
            // Adaptive and smart sizes also offer 300x50 and the exact requested size
            writer.open(3, "{").name("w").value(300)
            writer.name("h").value(50)
            writer.close(3, 5, "}")

            writer.open(3, "{")
            writer.name("w").value(request.adSize.width)
            writer.name("h").value(request.adSize.height)
            writer.close(3, 5, "}")
        }
        writer.close(1, 2, "]")

        writer.name("pos").value(5)

        val api = intArrayOf(3, 5, 7)
        writer.name("api").open(1, "[")
        api.forEach {
            writer.value(it)
        }
        writer.close(1, 2, "]")

        val btype = intArrayOf(1, 2, 5, 8, 9, 14, 17)
        writer.name("battr").open(1, "[")
        btype.forEach {
            writer.value(it)
        }
        writer.close(1, 2, "]")
    }

    override fun writeNative(request: NativeRequest, writer: JsonWriter) {
        // The native request goes out as a fixed JSON string value rather than a nested object, so
        // the receiver gets escaped text. battr follows it inside native.
        writer.name("native")
        writer.open(3, "{")
        writer.name("ver").value("1.2")
        writer.name("request")
            .value("{\"native\":{\"ver\":\"1.2\",\"context\":1,\"privacy\":1,\"eventtrackers\":[{\"event\":1,\"methods\":[1,2]}],\"assets\":[{\"id\":1,\"title\":{\"len\":140}},{\"id\":2,\"img\":{\"type\":1,\"hmin\":50,\"wmin\":50}},{\"id\":3,\"img\":{\"type\":3,\"hmin\":200,\"wmin\":200}},{\"id\":4,\"data\":{\"type\":1,\"len\":25}},{\"id\":5,\"data\":{\"type\":2,\"len\":140}},{\"id\":6,\"data\":{\"type\":3}},{\"id\":7,\"data\":{\"type\":4}},{\"id\":8,\"data\":{\"type\":6}},{\"id\":9,\"data\":{\"type\":11,\"len\":25}},{\"id\":10,\"data\":{\"type\":12,\"len\":25}},{\"id\":11,\"video\":{\"mimes\":[\"video\\/mp4\"],\"minduration\":0,\"maxduration\":60,\"protocols\":[2,3]}}]}}")
        val btype = intArrayOf(8, 9, 10, 14)
        writer.name("battr").open(1, "[")
        btype.forEach {
            writer.value(it)
        }
        writer.close(1, 2, "]")
        writer.close(3, 5, "}")
    }

    /**
     * bidFloor and count pass through unchanged, and so does every format other than 103,
     * including 102 itself.
     */
    override fun notifyLoss(bidFloor: Double, format: Int, count: Int) {
        // Format 103 is requested as 102
        super.notifyLoss(
            bidFloor,
            if (format == 103) 102 else format,
            count
        )
    }

    companion object {

        /**
         * An explicit endpoint param is used as is and skips the host and path logic. Otherwise
         * the host is chosen by privacy first and then by country code, and either the endpointid
         * param or the default path is appended. For example, privacy disabled and country CA
         * gives the host for that country group followed by the default path. Each host ends in a
         * slash, so an endpointid starting with a slash would produce a double slash.
         */
        private fun getEndpoint(initializer: AdapterInitializer): String {
            return initializer.getStringParam("endpoint") ?: run {

                // When privacy is enabled, the country code is not consulted at all.
                val provider = if (GlobalSettings.privacy.isEnabled) {
                    "https://api.gov-static.tech/"
                } else {
                    when (GlobalSettings.geo.countryCode) {
                        "BR", "PE", "CL", "CO", "US", "MX", "CA", "AR" -> "https://api.img-static.tech/"
                        else -> "https://api.gov-img.site/"
                    }
                }
                val adEnd = initializer.getStringParam("endpointid")
                    ?: "Ad/GetUniAdS2s?id=200117"
                provider + adEnd
            }
        }
    }
}
