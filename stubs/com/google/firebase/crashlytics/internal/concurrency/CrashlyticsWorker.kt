// Stand-in for Crashlytics' CrashlyticsWorker (not on Maven Central): runs a success continuation on a task's result.
package com.google.firebase.crashlytics.internal.concurrency

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task

object CrashlyticsWorker {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(continuation: SuccessContinuation<*, *>, task: Task<Any?>): Any? =
        (continuation as SuccessContinuation<Any?, Any?>).then(task.result)
}
