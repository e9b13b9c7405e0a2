package resources

import android.content.Context

/** Gives the repositories the app context their strings are read from. */
class ResourceProvider(val context: Context)
