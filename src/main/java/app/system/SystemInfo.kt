package app.system

import android.content.Context

/** The app's context, as the settings screen's factory is handed it. */
class SystemInfo(val context: Context)
