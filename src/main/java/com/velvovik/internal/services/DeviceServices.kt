/*
 * Gathers the device, network, location, consent and session facts a bid request reports. Each
 * class takes a context provider rather than a context, so every read asks it again. The providers
 * in GlobalSettings go through its instance, so a system-backed read throws while the mediation is
 * not attached. DeviceInfo's volatile fields are set from outside and default to null or 0, while
 * its derived getters query the system on every read.
 */
package com.velvovik.internal.services

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.security.NetworkSecurityPolicy
import android.telephony.TelephonyManager
import com.velvovik.internal.JsonWriter
import java.util.Locale
import java.util.TimeZone

/**
 * What the bid requests tell about the device and the app. Ids, blocked lists and the publisher
 * are null until the mediation learns them; the rest is read from the system.
 */
class DeviceInfo(private val context: () -> Context) {
    @Volatile var advertisingId: String? = null
    /** 3 authorized; any other status limits ad tracking. */
    @Volatile var adTrackingStatus = 0
    @Volatile var appSetId: String? = null
    @Volatile var appSetIdScope = 0
    @Volatile var trackingUserId: String? = null
    @Volatile var ipv4: String? = null
    @Volatile var ipv6: String? = null
    @Volatile var blockedCategories: List<String>? = null
    @Volatile var blockedAdvertisers: List<String>? = null
    @Volatile var blockedApps: List<String>? = null
    @Volatile var appCategories: List<String>? = null
    @Volatile var publisherId: String? = null
    @Volatile var publisherName: String? = null

    /**
     * Null when the http.agent system property is unset, and deviceUserAgent returns the same
     * value.
     */
    val userAgent: String? get() = System.getProperty("http.agent")
    val deviceUserAgent: String? get() = userAgent

    /** OpenRTB device type: 3 television, 5 tablet, 4 phone. */
    val deviceType: Int get() = when (AdsSettings.currentPlatform) { 4 -> 3; 1 -> 5; else -> 4 }

    private val telephony get() = context().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    val carrier: String get() = telephony?.networkOperatorName.orEmpty()
    /**
     * Splits the operator code after its third character, so "12345" becomes "123-45". A code of
     * three characters or fewer, or no telephony service, gives null.
     */
    val mccMnc: String? get() = telephony?.networkOperator?.takeIf { it.length > 3 }?.let { it.substring(0, 3) + "-" + it.substring(3) }

    /** 1 when the app may not load cleartext HTTP, so creatives must be secure. */
    val secure: Int get() = if (NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted) 0 else 1

    val storeUrl: String get() = "https://play.google.com/store/apps/details?id=" + context().packageName
    val appName: String get() = context().applicationInfo.loadLabel(context().packageManager).toString()
    val appVersion: String
        get() = try {
            context().packageManager.getPackageInfo(context().packageName, 0).versionName.orEmpty()
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
}

/** The device's network: its OpenRTB connection type (1 ethernet, 2 wifi, 3 cellular, 0 unknown). */
class NetworkService(private val context: () -> Context) {
    fun getConnectionType(): Int {
        val manager = context().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val caps = manager?.getNetworkCapabilities(manager.activeNetwork) ?: return 0
        // The transports are checked in order, so a network listing both ethernet and wifi reports
        // 1. Any other transport on its own gives 0.
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> 1
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 2
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 3
            else -> 0
        }
    }
}

/** Where the user is, as far as the device says: the country of the mobile network or the locale. */
class GeoInfo(private val context: () -> Context) {
    /**
     * Prefers the mobile network's country, then the default locale's, and treats empty values as
     * missing. The result is upper-cased, so "de" becomes "DE".
     */
    val countryCode: String?
        get() = ((context().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.networkCountryIso
            ?.takeIf { it.isNotEmpty() } ?: Locale.getDefault().country.takeIf { it.isNotEmpty() })?.uppercase(Locale.US)

    /** Writes the OpenRTB geo fields: the country (ISO-3166-1 alpha-3) and the UTC offset in minutes. */
    fun writeGeo(writer: JsonWriter) {
        // Skipped when no country is known, so the object then holds only utcoffset.
        countryCode?.let { writer.name("country").value(Locale("", it).isO3Country) }
        // The offset for this moment includes daylight time. Integer division by 60000 turns +5:30
        // (19800000 ms) into 330 and -5:00 into -300.
        writer.name("utcoffset").value(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000)
    }
}

/** The IAB consent strings a consent platform keeps in the app's default preferences. */
class ConsentStrings(private val context: () -> Context) {
    /**
     * The app's default preferences live in the file named after the package. It is opened on
     * every read, so a value written later is seen.
     */
    private val prefs get() = context().getSharedPreferences(context().packageName + "_preferences", Context.MODE_PRIVATE)
    val consentString: String? get() = prefs.getString("IABTCF_TCString", null)
    val gppString: String? get() = prefs.getString("IABGPP_HDR_GppString", null)
    /**
     * "2_7" gives [2, 7]. Parts that are not numbers are dropped, so "2_x" gives [2]. An empty
     * string gives an empty list, and a missing key gives null.
     */
    val gppSectionIds: List<Int>? get() = prefs.getString("IABGPP_GppSID", null)?.split('_')?.mapNotNull { it.toIntOrNull() }
}

/** The user's ad session: time in earlier segments, and the start (elapsed realtime) of the running one, 0 when none. */
class AdSession(@Volatile var startedAtMs: Long, @Volatile var accumulatedMs: Long)
