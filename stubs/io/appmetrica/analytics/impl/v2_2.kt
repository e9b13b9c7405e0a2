// Stand-in for AppMetrica's R8-renamed app-standby reader: c(holder, manager) is the app's standby bucket.
package io.appmetrica.analytics.impl

import android.app.usage.UsageStatsManager

object v2_2 {
    @JvmStatic fun c(holder: d2_2, manager: UsageStatsManager): Any? = manager.appStandbyBucket
}
