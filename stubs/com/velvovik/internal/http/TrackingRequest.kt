// Stand-in for the mediation SDK's tracking request (part of the ad service, not in the tree): a GET of the tracking URL
// on a background thread; a failure is logged under the ad it tracks.
package com.velvovik.internal.http

import android.util.Log
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread
import logging.LogUtils

class TrackingRequest(private val url: String, private val source: Any?) : Runnable {
    override fun run() {
        thread {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.responseCode
                connection.disconnect()
            } catch (e: IOException) {
                LogUtils.log(source ?: this, "Tracking URL failed: $e", Log.WARN)
            }
        }
    }
}
