// Stand-in for an R8-merged function class that the InMobi package name hides; kind 1 looks up the
// system ConnectivityManager, the one kind that NetworkMonitor asks for.
package com.inmobi.media

import android.content.Context
import android.net.ConnectivityManager

class mq(private val context: Context, private val kind: Int) : () -> ConnectivityManager? {
    override fun invoke(): ConnectivityManager? = when (kind) {
        1 -> context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        else -> throw IllegalStateException("no lookup for kind $kind")
    }
}
