package adconfig

import android.content.Context

/** The app's ad configuration source, built by VpnApp and handed to the DI graph. */
class AdConfigProvider(val context: Context)
