/*
 * Sends one request on the shared OkHttp client, and the log is the only place its result goes.
 * run only queues the call on OkHttp's dispatcher and returns at once. The failure or the response
 * arrives later on OkHttp's threads and never reaches the caller.
 */
package com.velvovik.internal.http

import android.util.Log
import logging.LogUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
import qe.D_2
import java.io.IOException

/** Sends one notice request (a win, loss or billing URL) and logs the outcome for [source]. */
internal class HttpRequestTask(private val request: D_2, private val source: Any) : Runnable {

    override fun run() {
        // request.build() is called on every run, so each run sends its own call.
        client.newCall(request.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) =
                LogUtils.log(source, "Request failed ${call.request().url}: $e", Log.WARN)

            // use closes the response once the line is logged, which frees its connection. Only
            // the status code is read, never the body.
            override fun onResponse(call: Call, response: Response) = response.use {
                LogUtils.log(source, "Request ${call.request().url}: ${it.code}", Log.VERBOSE)
            }
        })
    }

    companion object {
        /** The mediation's HTTP client: bid requests and their notices go through it. */
        @JvmStatic
        val client = OkHttpClient()
    }
}
