// Stand-in for Crashlytics' common Utils (not on Maven Central): the continuation that releases a waiting latch.
package com.google.firebase.crashlytics.internal.common

import com.google.android.gms.tasks.Task
import java.util.concurrent.CountDownLatch

object Utils {
    @JvmStatic
    fun a(latch: CountDownLatch, task: Task<Any?>): Any? {
        latch.countDown()
        return null
    }
}
