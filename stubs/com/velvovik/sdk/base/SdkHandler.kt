// Stand-in for the CAS SDK's handler (the mediation core is an ad service): posts a task to the main thread through
// the mediation's Scheduler.
package com.velvovik.sdk.base

object SdkHandler {
    @JvmStatic
    fun post(task: Runnable) = Scheduler.post(task)
}
