// Stand-in for Crashlytics' SessionReportingCoordinator (not on Maven Central): tells whether a report upload task succeeded.
package com.google.firebase.crashlytics.internal.common

import com.google.android.gms.tasks.Task

class SessionReportingCoordinator {
    companion object {
        @JvmStatic
        fun b(coordinator: SessionReportingCoordinator, task: Task<Any?>): Boolean = task.isSuccessful
    }
}
