/*
 * Builds an OpenRTB-style bid request body as a single JSON string, adding a version header to the
 * HTTP request built by the parent class. buildRequestJson fixes the top-level order of the body:
 * auction fields, then imp, app, user, regs, device and the blocked lists. It delegates each block
 * to open writer methods that subclasses can override. All methods stream into one shared
 * JsonWriter, so each begin must be closed by a matching end in the same method or block, and the
 * order of calls is the order of keys in the output. Device, privacy, consent and location values
 * are read from GlobalSettings at build time.
 */
package com.velvovik.internal.bidding

import android.os.Build
import androidx.lifecycle.g0_2
import com.velvovik.internal.JsonWriter
import com.velvovik.internal.content.banner.BannerRequest
import com.velvovik.internal.content.nativead.AdRequest2
import com.velvovik.internal.mediation.MediationData
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.NativeRequest
import com.velvovik.sdk.AdType
import java.util.Locale
import qe.D_2

internal abstract class OpenRtbBidRequest(
    data: MediationData,
    request: AdRequest2,
    endpoint: String,
    val protocolVersion: Int
) : BidRequest(data, request, endpoint) {

    /**
     * Final so that subclasses can change individual blocks but not the overall layout of the body
     * or its bracket nesting.
     */
    final override fun buildRequestJson(): String {
        return JsonWriter().apply {
            begin(3, "{")
            name("id")
            // The root id is always written, while writeImpObject writes the imp id only when
            // requestId is non-null.
            quote(requestId)
            name("at")
            number(1)
            name("tmax")
            number(4000)
            name("cur")
            begin(1, "[")
            quote("USD")
            end(1, 2, "]")
            // The test flag is present only in test mode and is absent otherwise rather than
            // written as 0.
            if (GlobalSettings.isTestMode()) {
                name("test")
                number(1)
            }
            name("imp")
            begin(1, "[")
            // The imp array always holds exactly one impression object, filled by writeImpObject.
            begin(3, "{")
            writeImpObject(this)
            end(3, 5, "}")
            end(1, 2, "]")

            name("app")
            begin(3, "{")
            writeApp(this)
            end(3, 5, "}")

            name("user")
            begin(3, "{")
            writeUser(this)
            end(3, 5, "}")

            name("regs")
            begin(3, "{")
            val privacy = GlobalSettings.privacy
            val coppa = privacy.isChildDirected()
            // A null answer from isChildDirected means the coppa key is omitted, so only a known
            // yes or no is sent as 1 or 0.
            if (coppa != null) {
                name("coppa")
                number(if (coppa) 1 else 0)
            }
            // Computed once because the same 0 or 1 is written both here and again inside
            // regs.ext.
            val gdpr = if (privacy.isGdprApplied()) 1 else 0
            name("gdpr")
            number(gdpr)
            val consent = GlobalSettings.consent
            val gppString = consent.gppString
            if (gppString != null) {
                name("gpp")
                quote(gppString)
                val gppList = consent.gppSectionIds
                // gpp_sid is written only alongside a gpp string, and an empty section list is
                // skipped rather than sent as an empty array.
                if (gppList != null && gppList.isNotEmpty()) {
                    name("gpp_sid")
                    begin(1, "[")
                    gppList.forEach { number(it) }
                    end(1, 2, "]")
                }
            }
            // The US privacy string is read only when the privacy law is "ccpa"; under any other
            // law it stays null and neither us_privacy key is written.
            val usPrivacy = if (GlobalSettings.privacy.privacyLaw == "ccpa") GlobalSettings.privacy.usPrivacyString() else null
            if (usPrivacy != null) {
                name("us_privacy")
                quote(usPrivacy)
            }
            g0_2.t(this, "ext", 3, "{", "gdpr")
            number(gdpr)
            // Repeats us_privacy inside regs.ext with the same value as the top-level regs key.
            if (usPrivacy != null) {
                name("us_privacy")
                quote(usPrivacy)
            }
            // Subclass fields from writeCustomFields land inside regs.ext, before it and then regs
            // are closed.
            writeCustomFields(this)
            end(3, 5, "}")
            end(3, 5, "}")

            g0_2.t(this, "device", 3, "{", "geo")
            begin(3, "{")
            // The nested geo object is closed before the scalar device fields that follow.
            GlobalSettings.location.writeGeo(this)
            end(3, 5, "}")

            name("ua")
            val info = GlobalSettings.deviceInfo
            value(info.userAgent)
            name("dnt")
            number(0)
            name("lmt")
            // Example: an adTrackingStatus of 3 gives lmt 0, and every other status gives lmt 1.
            number(if (info.adTrackingStatus != 3) 1 else 0)
            name("js")
            number(1)
            val ipv4 = info.ipv4
            if (ipv4 != null) {
                name("ip")
                quote(ipv4)
            }
            val ipv6 = info.ipv6
            if (ipv6 != null) {
                name("ipv6")
                quote(ipv6)
            }

            // The same isAdIdAllowed check gates the user id choice in writeUser, so a subclass
            // override affects both places.
            if (isAdIdAllowed()) {
                // Advertising ID
                val adId = info.advertisingId
                if (adId != null) {
                    name("ifa")
                    quote(adId)
                }
            }

            name("devicetype")
            number(info.deviceType)
            name("make")
            quote(Build.MANUFACTURER)
            name("model")
            quote(Build.MODEL)
            name("os")
            quote("Android")
            name("osv")
            quote(Build.VERSION.RELEASE)
            name("language")
            quote(Locale.getDefault().language)
            name("carrier")
            quote(info.carrier)
            val mccMnc = info.mccMnc
            if (mccMnc != null) {
                name("mccmnc")
                quote(mccMnc)
            }

            name("connectiontype")
            number(GlobalSettings.network.getConnectionType())
            name("hwv")
            quote(Build.DEVICE)
            // Screen size and density come from the display metrics of the current context at
            // build time.
            val metrics = GlobalSettings.contextService.getContext().resources.displayMetrics
            name("w")
            number(metrics.widthPixels)
            name("h")
            number(metrics.heightPixels)
            name("pxratio")
            value(metrics.density)
            name("ppi")
            number(metrics.densityDpi)

            name("ext")
            begin(3, "{")
            val appSetId = info.appSetId
            // With no app set id, device.ext is still written but stays an empty object. Otherwise
            // the same id is sent under both ifv and appsetid.
            if (appSetId != null) {
                name("ifv")
                quote(appSetId)
                name("appsetid")
                quote(appSetId)
                name("appsetidscope")
                number(info.appSetIdScope)
            }
            end(3, 5, "}")
            // Closes the device object, so the blocked lists written next become top-level keys
            // before the root is closed.
            end(3, 5, "}")
            writeBlockedLists(this)
            end(3, 5, "}")
        }.builder.toString()
    }

    override fun createRequest(url: String): D_2 {
        val httpRequest = super.createRequest(url)
        // Example: a protocolVersion of 5 gives the header value "2.5".
        httpRequest.header("X-OpenRTB-Version", "2." + protocolVersion)
        return httpRequest
    }

    /**
     * Open hook that subclasses can override to allow or deny the advertising id whatever the
     * tracking mode.
     */
    open fun isAdIdAllowed(): Boolean {
        return GlobalSettings.privacy.trackingMode != 1
    }

    open fun writeImpObject(writer: JsonWriter) {
        writer.run {
            val id = requestId
            if (id != null) {
                name("id")
                quote(id)
            }
            val request = adRequest
            val tagId = request.placementId
            if (tagId != null) {
                name("tagid")
                quote(tagId)
            }
            val bidFloor = getBidFloor()
            name("bidfloor")
            decimal(bidFloor)
            name("bidfloorcur")
            quote("USD")
            // Secure is taken from device info for every impression.
            g0_2.s(this, "secure", GlobalSettings.deviceInfo.secure, "exp", 14400)
            val rewarded = if (request.adType == AdType.REWARDED) 1 else 0
            name("rwdd")
            number(rewarded)
            // Banner, native or full screen video impression
            if (request.adType.isBannerFormat()) {
                name("instl")
                number(0)
                name("banner")
                begin(3, "{")
                // The request is cast here, and writeBanner casts it again to BannerRequest to
                // read its size type.
                writeBanner(request as MediationRequest, this)
                end(3, 5, "}")
                return
            }
            if (request.adType == AdType.NATIVE) {
                name("instl")
                number(0)
                writeNative(request, this)
                return
            }
            writeVideo(this)
        }
    }

    open fun writeVideo(writer: JsonWriter) {
        writer.run {
            name("instl")
            number(1)
            name("video")
            begin(3, "{")
            val mimes = arrayOf("video/mp4", "video/3gpp")
            name("mimes")
            begin(1, "[")
            for (i in mimes.indices) {
                quote(mimes[i])
            }
            end(1, 2, "]")
            g0_2.s(this, "pos", 7, "placement", 5)
            g0_2.s(this, "minduration", 5, "maxduration", 61)
            name("linearity")
            number(1)
            // Rewarded video is non-skippable unless the tracking mode is 1. Every other case
            // takes the else branch with skip values.
            if (adRequest.adType == AdType.REWARDED
                && GlobalSettings.privacy.trackingMode != 1
            ) {
                name("skip")
                number(0)
            } else {
                g0_2.s(this, "skip", 1, "skipafter", 5)
            }
            end(3, 5, "}")
        }
    }

    /**
     * Empty by default, so the base request adds no custom fields to regs.ext.
     */
    open fun writeCustomFields(writer: JsonWriter) {
    }

    open fun writeBlockedLists(writer: JsonWriter) {
        val bcat = GlobalSettings.deviceInfo.blockedCategories
        // Each list is written only when non-null, so a non-null empty list is sent as an empty
        // array.
        if (bcat != null) {
            writer.name("bcat")
            writer.begin(1, "[")
            bcat.forEach {
                writer.quote(it)
            }
            writer.end(1, 2, "]")
        }
        val badv = GlobalSettings.deviceInfo.blockedAdvertisers
        if (badv != null) {
            writer.name("badv")
            writer.begin(1, "[")
            badv.forEach {
                writer.quote(it)
            }
            writer.end(1, 2, "]")
        }
        val bapp = GlobalSettings.deviceInfo.blockedApps
        if (bapp != null) {
            writer.name("bapp")
            writer.begin(1, "[")
            bapp.forEach {
                writer.quote(it)
            }
            writer.end(1, 2, "]")
        }
    }

    open fun writeUser(writer: JsonWriter) {
        val info = GlobalSettings.deviceInfo
        // First available of: advertising id, app set id, tracking user id, stored user id
        ((if (isAdIdAllowed()) info.advertisingId else null) ?: info.appSetId
        ?: (if (isAdIdAllowed()) info.trackingUserId else null)
                ?: GlobalSettings.userId)?.let {
            writer.name("id")
            writer.quote(it)
        }

        writer.name("geo")
        writer.begin(3, "{")
        // The same location writer fills both user.geo and device.geo, so the two carry matching
        // data.
        GlobalSettings.location.writeGeo(writer)
        writer.end(3, 5, "}")
    }

    open fun writeApp(writer: JsonWriter) {
        writer.run {
            // Bundle is the application context's package name, so it is always present, unlike
            // storeurl, name and cat, which are omitted when null.
            val packageName = GlobalSettings.contextService.getContext().applicationContext.packageName
            name("bundle")
            quote(packageName)
            val info = GlobalSettings.deviceInfo
            val storeUrl = info.storeUrl
            if (storeUrl != null) {
                name("storeurl")
                quote(storeUrl)
            }
            name("privacypolicy")
            number(1)
            val appName = info.appName
            if (appName != null) {
                name("name")
                quote(appName)
            }
            name("ver")
            quote(info.appVersion)
            val categories = info.appCategories
            if (categories != null) {
                name("cat")
                begin(1, "[")
                for (category in categories) {
                    quote(category)
                }
                end(1, 2, "]")
            }
        }
    }

    open fun writeBanner(request: MediationRequest, writer: JsonWriter) {
        // Example: sizeType 1 writes 728 by 90. Any size type other than 0, 1 or 2 falls back to
        // the width and height of the request's adSize.
        when ((request as BannerRequest).sizeType) {
            0 -> g0_2.s(writer, "w", 320, "h", 50)
            1 -> g0_2.s(writer, "w", 728, "h", 90)
            2 -> g0_2.s(writer, "w", 300, "h", 250)
            else -> {
                val width = request.adSize.width
                writer.name("w")
                writer.number(width)
                val height = request.adSize.height
                writer.name("h")
                writer.number(height)
            }
        }
    }

    open fun writeNative(request: NativeRequest, writer: JsonWriter) {
        g0_2.t(writer, "native", 3, "{", "request")
        // The whole native request is passed to quote as one string value rather than written as
        // nested JSON objects, so its content cannot vary per request.
        writer.quote("{\"native\":{\"ver\":\"1.2\",\"context\":1,\"privacy\":1," +
                "\"eventtrackers\":[{\"event\":1,\"methods\":[1,2]}],\"assets\":[{\"id\":1," +
                "\"title\":{\"len\":140}},{\"id\":2,\"img\":{\"type\":1,\"hmin\":50,\"wmin\":50}}," +
                "{\"id\":3,\"img\":{\"type\":3,\"hmin\":200,\"wmin\":200}},{\"id\":4,\"data\":" +
                "{\"type\":1,\"len\":25}},{\"id\":5,\"data\":{\"type\":2,\"len\":140}},{\"id\":6," +
                "\"data\":{\"type\":3}},{\"id\":7,\"data\":{\"type\":4}},{\"id\":8,\"data\":{" +
                "\"type\":6}},{\"id\":9,\"data\":{\"type\":11,\"len\":25}},{\"id\":10,\"data\":" +
                "{\"type\":12,\"len\":25}},{\"id\":11,\"video\":{\"mimes\":[\"video\\/mp4\"]," +
                "\"minduration\":0,\"maxduration\":60,\"protocols\":[2,3]}}]}}")
        // Declares the same version at the outer level as the one set inside the request string.
        writer.name("ver")
        writer.quote("1.2")
        writer.end(3, 5, "}")
    }

    companion object {
        @JvmStatic
        fun isPortrait(): Boolean {
            return GlobalSettings.contextService.getContext().resources.displayMetrics.run {
                // A square screen, where width equals height, counts as not portrait.
                widthPixels < heightPixels
            }
        }

        // Phone sized for device types 1 and 4, tablet sized otherwise
        @JvmStatic
        fun putSizeByOrientation(port: Boolean, writer: JsonWriter) {
            val type = GlobalSettings.deviceInfo.deviceType
            var w: Int
            var h: Int
            when (type) {
                1, 4 -> {
                    w = 320
                    h = 480
                }
                else -> {
                    w = 768
                    h = 1024
                }
            }
            // Example: a device type of 2 with port false gives the swapped tablet size, w 1024
            // and h 768.
            if (port) g0_2.s(writer, "w", w, "h", h) else g0_2.s(writer, "w", h, "h", w)
        }
    }
}
