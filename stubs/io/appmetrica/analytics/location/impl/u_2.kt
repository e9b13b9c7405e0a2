// Stand-in for AppMetrica's R8-renamed location reader: a(reader, manager) is the last known location of its provider.
package io.appmetrica.analytics.location.impl

import android.location.LocationManager

class u_2(@JvmField val provider: String) {
    companion object {
        @android.annotation.SuppressLint("MissingPermission")
        @JvmStatic fun a(reader: u_2, manager: LocationManager): Any? = manager.getLastKnownLocation(reader.provider)
    }
}
