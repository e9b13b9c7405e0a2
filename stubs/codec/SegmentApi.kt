// Stand-in for media's scheduler Requirements under an R8 name (media3 is not among the build's libraries): flags
// holds the required conditions (1 network, 4 device idle, 8 charging, 16 storage not low); evaluate gives those
// not met now.
package codec

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.PowerManager

class SegmentApi(@JvmField val flags: Int) {
    @Suppress("DEPRECATION")
    fun evaluate(context: Context): Int {
        var notMet = 0
        // Bit 2 is never read here; media3's Requirements treats it as an unmetered network and
        // reports a metered one as not met.
        if ((flags and 1) != 0) {
            val info = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            if (info == null || !info.isConnected) notMet = notMet or 1
        }
        if ((flags and 8) != 0) {
            val status = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            if (status != BatteryManager.BATTERY_STATUS_CHARGING && status != BatteryManager.BATTERY_STATUS_FULL) notMet = notMet or 8
        }
        if ((flags and 4) != 0 && !(context.getSystemService(Context.POWER_SERVICE) as PowerManager).isDeviceIdleMode) notMet = notMet or 4
        if ((flags and 16) != 0 && context.registerReceiver(null, IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)) != null) notMet = notMet or 16
        return notMet
    }
}
