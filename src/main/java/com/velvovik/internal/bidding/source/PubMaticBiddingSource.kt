/*
 * Serializes the OpenRTB bid request for another bidding network by overriding the writer hooks of
 * OpenRtbBidRequest. Each hook adds fields to the shared JsonWriter wherever the parent invokes
 * it. The constructor resolves the endpoint from the endpoint param or a default. Fields fix a
 * profile id and a publisher id up front: profileId feeds the wrapper ext written in
 * writeBlockedLists, and publisherId feeds the app publisher object. The ad type steers several
 * hooks: the imp ext gets owsdk or reward, MEDIUM_RECTANGLE gets an extra 300x250 video object in
 * the imp, and INTERSTITIAL gets a banner object ahead of its video. Native requests are built in
 * a separate writer and embedded as a string.
 */
package com.velvovik.internal.bidding.source

import android.os.SystemClock
import com.velvovik.internal.JsonWriter
import com.velvovik.internal.bidding.OpenRtbBidRequest
import com.velvovik.internal.content.AdapterInitializer
import com.velvovik.internal.content.nativead.AdRequest2
import com.velvovik.internal.mediation.MediationData
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.mediation.bidding.MediationBid
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.NativeRequest
import com.velvovik.sdk.AdType
import providers.SdkProvider
import org.json.JSONException

internal class PubMaticBiddingSource(
    data: MediationData,
    adRequest: AdRequest2,
    initializer: AdapterInitializer
) : OpenRtbBidRequest(
    data, adRequest, initializer.getStringParam("endpoint") ?: "https://ow.pubmatic.com/openrtb/2.5",
    5
) {
    /**
     * Resolution order is the ad-type-specific key (key() plus "_profileid"), then the request's
     * plain profileid, then the initializer's. A 0 from either request lookup counts as missing.
     * The initializer result is taken as is, so profileId can still be 0 and is then sent as 0 in
     * ext.wrapper.
     */
    private val profileId =
        adRequest.getIntParam(0, adRequest.adType.key() + "_profileid").takeIf { it != 0 }
            ?: adRequest.getIntParam(0, "profileid").takeIf { it != 0 }
            ?: initializer.getIntParam(0, "profileid")

    /**
     * The initializer's app id serves as the publisher id; null leaves app.publisher as an empty
     * object.
     */
    private val publisherId = initializer.appId

    override fun getMarkupOrNull(request: MediationBid, endpoint: String?): String? {
        return endpoint
    }

    @Throws(JSONException::class)
    override fun writeImpObject(writer: JsonWriter) {
        super.writeImpObject(writer)
        writer.name("clickbrowser").value(1)
        writer.name("displaymanager").value("PubMatic_OpenWrap_SDK")
        // The SDK version is optional; when none is reported, only displaymanager is sent.
        SdkProvider.forId(28).loaded(true).getSDKVersion()?.let { version ->
            writer.name("displaymanagerver").value(version)
        }
        writer.name("ext").open(3, "{")
        // placementId is sent as gpid; a null placement omits the key, but the ext object is still
        // written.
        adRequest.placementId?.let { gpid ->
            writer.name("gpid").value(gpid)
        }
        // Only non-fullscreen, non-native requests get the owsdk block with ctaoverlay; rewarded
        // requests get the reward flag.
        if (!adRequest.adType.isFullscreen && adRequest.adType != AdType.NATIVE) {
            writer.name("owsdk")
            writer.open(3, "{")
            writer.name("ctaoverlay").value(1)
            writer.close(3, 5, "}")
        }
        if (adRequest.adType == AdType.REWARDED) {
            writer.name("reward").value(1)
        }
        // ext is closed before the video block, so for MEDIUM_RECTANGLE the video object is a
        // sibling of ext inside the imp, not nested in it.
        writer.close(3, 5, "}")

        if (adRequest.adType == AdType.MEDIUM_RECTANGLE) {

            writer.name("video")
            writer.open(3, "{")

            // The fixed 300x250 size matches the single companion format below, so the video and
            // its companion ask for the same slot size.
            writer.name("w").value(300)
            writer.name("h").value(250)

            writer.name("protocols").open(1, "[")
            writer.value(2) // VAST 2.0
            writer.value(3) // VAST 3.0
            writer.value(5) // VAST 2.0 Wrapper
            writer.value(6) // VAST 3.0 Wrapper
            writer.value(7) // VAST 4.0
            writer.value(8) // VAST 4.0 Wrapper
            writer.value(11) // VAST 4.1
            writer.value(12) // VAST 4.1 Wrapper
            writer.value(13) // VAST 4.2
            writer.value(14) // VAST 4.2 Wrapper
            writer.close(1, 2, "]")

            writer.name("mimes").open(1, "[")
            writer.value("video/3gpp")
            writer.value("video/mp4")
            writer.value("video/webm")
            writer.close(1, 2, "]")

            writer.name("linearity").value(1) // Linear/In-Stream
            writer.name("boxingallowed").value(1) // Allowed

            writer.name("delivery").open(1, "[")
                .value(2) // Progressive delivery protocols ("http" of "https")
                .close(1, 2, "]")

            writer.name("companiontype").open(1, "[")
            writer.value(1) // Static
            writer.value(2) // HTML
            writer.value(3) // "iframe"
            writer.close(1, 2, "]")

            writer.name("placement").value(2) // In-Banner
            writer.name("plcmt").value(4) // No Content/Standalone

            // The bitrate range of 250 to 5000 is the same one the fullscreen video in writeVideo
            // sends.
            writer.name("minbitrate").value(250)
            writer.name("maxbitrate").value(5000)

            writer.name("playbackend").value(1) // After Completion
            writer.name("startdelay").value(0) // Pre-Roll

            writer.name("api").open(1, "[")
                .value(7) // OMID-1
                .close(1, 2, "]")

            // Configure Companion Ad
            writer.name("companionad").open(1, "[")

            // companionad is an array with a single object that carries only format and vcm. The
            // closes below end that object, then the array, then the video object, in that order.
            writer.open(3, "{")

            writer.name("format").open(1, "[")
            writer.open(3, "{")
            writer.name("w").value(300)
            writer.name("h").value(250)
            writer.close(3, 5, "}")
            writer.close(1, 2, "]")

            // Enable VCM
            writer.name("vcm").value(1)

            writer.close(3, 5, "}")
            writer.close(1, 2, "]")

            writer.close(3, 5, "}")
        }
    }

    override fun writeVideo(writer: JsonWriter) {
        // instl is written as 1 for every request that reaches this hook, whatever its ad type.
        writer.name("instl").value(1)
        // Orientation is read once, so the banner format, the video and the companion format all
        // use the same orientation-based size.
        val orientationPortrait = isPortrait()
        // Only INTERSTITIAL adds a banner object next to the video; any other type sends the video
        // object alone.
        if (adRequest.adType == AdType.INTERSTITIAL) {
            writer.name("banner")
            writer.open(3, "{")
            writer.name("pos").value(7) // Fullscreen
            writer.name("format").open(1, "[")
            writer.open(3, "{")
            putSizeByOrientation(orientationPortrait, writer)
            writer.close(3, 5, "}")
            writer.close(1, 2, "]")
            writer.name("api").open(1, "[")
                .value(5) // MRAID-2
                .value(6) // MRAID-3
                .value(7) // Open Measurement
                .close(1, 2, "]")
            writer.close(3, 5, "}")
        }

        writer.name("video")
        writer.open(3, "{")
        putSizeByOrientation(orientationPortrait, writer)

        writer.name("pos").value(7) // Fullscreen

        writer.name("protocols").open(1, "[")
        writer.value(2) // VAST 2.0
        writer.value(3) // VAST 3.0
        writer.value(5) // VAST 2.0 Wrapper
        writer.value(6) // VAST 3.0 Wrapper
        writer.value(7) // VAST 4.0
        writer.value(8) // VAST 4.0 Wrapper
        writer.value(11) // VAST 4.1
        writer.value(12) // VAST 4.1 Wrapper
        writer.value(13) // VAST 4.2
        writer.value(14) // VAST 4.2 Wrapper
        writer.close(1, 2, "]")

        writer.name("mimes").open(1, "[")
        writer.value("video/3gpp")
        writer.value("video/mp4")
        writer.value("video/webm")
        writer.close(1, 2, "]")

        writer.name("linearity").value(1) // Linear
        writer.name("boxingallowed").value(1) // Allow pillarboxing, letterboxing, etc.

        writer.name("delivery").open(1, "[")
            .value(2) // Progressive
            .close(1, 2, "]")

        writer.name("companiontype").open(1, "[")
        writer.value(1) // Static
        writer.value(2) // HTML
        writer.value(3) // "iframe"
        writer.close(1, 2, "]")

        // Unlike the MEDIUM_RECTANGLE video in writeImpObject, which uses placement 2 and plcmt 4,
        // this fullscreen video sends placement 5 and plcmt 3.
        writer.name("placement").value(5) // Interstitial
        writer.name("plcmt").value(3) // Interstitial

        writer.name("minbitrate").value(250)
        writer.name("maxbitrate").value(5000)

        writer.name("playbackend").value(1) // After Completion
        writer.name("startdelay").value(0) // Pre-Roll

        writer.name("api").open(1, "[")
            .value(7) // OMID-1
            .close(1, 2, "]")

        // Configure Companion Ad
        writer.name("companionad").open(1, "[")

        // The companion repeats the video's position and size and lists only MRAID API values,
        // while the video object above lists only API 7.
        writer.open(3, "{")
        writer.name("pos").value(7) // Fullscreen

        writer.name("format").open(1, "[")
        writer.open(3, "{")
        putSizeByOrientation(orientationPortrait, writer)
        writer.close(3, 5, "}")
        writer.close(1, 2, "]")

        // Enable VCM
        writer.name("vcm").value(1)

        writer.name("api").open(1, "[")
            .value(5) // MRAID-2
            .value(6) // MRAID-3
            .close(1, 2, "]")

        writer.close(3, 5, "}")
        writer.close(1, 2, "]")

        writer.close(3, 5, "}")
    }

    override fun writeBlockedLists(writer: JsonWriter) {
        // source.ext and ext.wrapper are appended right after the parent's blocked lists, so they
        // land in whatever object the parent has open when it calls this hook.
        super.writeBlockedLists(writer)
        writer.name("source")
        writer.open(3, "{")
        writer.name("ext")
        writer.open(3, "{")

        writer.name("omidpn").value("Pubmatic")
        // omidpv, like displaymanagerver, is sent only when the SDK version is known.
        SdkProvider.forId(28).loaded(true).getSDKVersion()?.let { version ->
            writer.name("omidpv").value(version)
        }

        writer.close(3, 5, "}")
        writer.close(3, 5, "}")

        writer.name("ext")
        writer.open(3, "{")
        writer.name("wrapper")
        writer.open(3, "{")

        // This value comes from the constructor's lookup chain and is 0 when no source configured
        // a profile.
        writer.name("profileid").value(profileId)
        writer.name("clientconfig").value(1)

        // The chained closes end wrapper and then ext.
        writer.close(3, 5, "}")
            .close(3, 5, "}")
    }

    @Throws(JSONException::class)
    override fun writeUser(writer: JsonWriter) {
        super.writeUser(writer)

        writer.name("ext").open(3, "{")

        val impressionDepth = GlobalSettings.impDepth
        writer.name("impdepth").value(impressionDepth)

        // duration - Duration in seconds since the user's active session began
        val session = GlobalSettings.session
        // Seconds are the accumulated time plus the running segment, truncated by integer
        // division. For example, accumulatedMs 4500 plus a segment started 2000 ms ago gives (4500
        // + 2000) / 1000 = 6. A startedAtMs of 0 adds no running segment, and a null session gives
        // 0. startedAtMs is subtracted from SystemClock.elapsedRealtime, so it has to be on that
        // clock.
        val duration = session?.let {
            val nowMs = if (it.startedAtMs == 0L) 0L
            else SystemClock.elapsedRealtime() - it.startedAtMs

            (it.accumulatedMs + nowMs) / 1000
        } ?: 0L
        writer.name("sessionduration").value(duration)

        val gdpr = GlobalSettings.privacy

        if (gdpr.isEnabled) {
            // A stored consent string wins. Only when it is null does flag 28 decide: "1" when the
            // flag is exactly true, "0" otherwise. Nothing is written when privacy is disabled.
            val consent = GlobalSettings.consent.consentString
                ?: if (gdpr.getFlag(28) == true) "1" else "0"
            writer.name("consent").value(consent)
        }
        writer.close(3, 5, "}")
    }

    override fun writeApp(writer: JsonWriter) {
        super.writeApp(writer)
        writer.name("publisher").open(3, "{")
        publisherId?.let {
            writer.name("id").value(it)
        }
        writer.close(3, 5, "}")
    }

    @Throws(JSONException::class)
    override fun writeBanner(request: MediationRequest, writer: JsonWriter) {
        // The parent's banner fields go only inside the single format entry, not on the banner
        // itself, and api follows as a sibling of format.
        writer.name("format").open(1, "[")
        writer.open(3, "{")
        super.writeBanner(request, writer)
        writer.close(3, 5, "}")
        writer.close(1, 2, "]")
        writer.name("api").open(1, "[")
            .value(5) // MRAID-2
            .value(6) // MRAID-3
            .value(7) // Open Measurement
            .close(1, 2, "]")
    }

    override fun writeNative(request: NativeRequest, writer: JsonWriter) {

        writer.name("native")
        writer.open(3, "{")
        writer.name("ver").value("1.2")

        writer.name("api").open(1, "[")
        writer.value(7) // OMID-1
        writer.close(1, 2, "]")

        // The native request is built in a separate JsonWriter, and its buffer text becomes the
        // request value. It therefore travels as an escaped JSON string inside native, not as a
        // nested object.
        val native = JsonWriter().also {
            it.open(3, "{")
            it.name("ver").value("1.2")

            // Asset ids 0 to 7 are each used once, and every asset is marked required 0.
            it.name("assets").open(1, "[")

            it.open(3, "{")
            it.name("id").value(0)
            it.name("required").value(0)
            it.name("data").open(3, "{")
            it.name("type").value(12) // CTA text
            it.close(3, 5, "}")
            it.close(3, 5, "}")

            it.open(3, "{")
            it.name("id").value(1)
            it.name("required").value(0)
            it.name("data").open(3, "{")
            it.name("type").value(1) // Sponsored
            it.close(3, 5, "}")
            it.close(3, 5, "}")

            it.open(3, "{")
            it.name("id").value(2)
            it.name("required").value(0)
            it.name("data").open(3, "{")
            it.name("type").value(2) // Description
            it.close(3, 5, "}")
            it.close(3, 5, "}")

            it.open(3, "{")
            it.name("id").value(3)
            it.name("required").value(0)
            it.name("data").open(3, "{")
            it.name("type").value(3) // Rating
            it.close(3, 5, "}")
            it.close(3, 5, "}")

            it.open(3, "{")
            it.name("id").value(4)
            it.name("required").value(0)
            it.name("data").open(3, "{")
            it.name("type").value(6) // Price
            it.close(3, 5, "}")
            it.close(3, 5, "}")

            it.open(3, "{")
            it.name("id").value(5)
            it.name("required").value(0)
            it.name("title").open(3, "{")
            it.name("len").value(25)
            it.close(3, 5, "}")
            it.close(3, 5, "}")

            it.open(3, "{")
            it.name("id").value(6)
            it.name("required").value(0)
            it.name("img").open(3, "{")
            it.name("type").value(1) // Icon
            // The icon asset needs at least 50x50; the main image asset below needs at least
            // 284x144.
            it.name("wmin").value(50).name("hmin").value(50)
            it.name("mimes").open(1, "[")
            insertNativeMime(it)
            it.close(1, 2, "]")
            it.close(3, 5, "}")
            it.close(3, 5, "}")

            it.open(3, "{")
            it.name("id").value(7)
            it.name("required").value(0)
            it.name("img").open(3, "{")
            it.name("type").value(3) // Main image
            it.name("wmin").value(284).name("hmin").value(144)
            it.name("mimes").open(1, "[")
            insertNativeMime(it)
            it.close(1, 2, "]")
            it.close(3, 5, "}")
            it.close(3, 5, "}")

            it.close(1, 2, "]")

            it.name("eventtrackers").open(1, "[")
            it.open(3, "{")
            it.name("event").value(1) // Impression
            it.name("methods").open(1, "[")
                .value(1) // img
                .value(2) // js
                .close(1, 2, "]")
            it.close(3, 5, "}")
            it.close(1, 2, "]")

            it.name("privacy").value(1)

            it.close(3, 5, "}")
        }.buffer.toString()

        writer.name("request").value(native)
        writer.close(3, 5, "}")
    }

    /**
     * Writes bare values, so the caller must already have opened an array. Both image assets share
     * this same three-entry list.
     */
    private fun insertNativeMime(writer: JsonWriter) {
        writer.value("image/jpg")
        writer.value("image/jpeg")
        writer.value("image/png")
    }
}
