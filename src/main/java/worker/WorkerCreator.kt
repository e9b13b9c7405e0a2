/*
 * One implementation exists per worker class. createWorker receives WorkManager's context and
 * parameters and returns a ready worker.
 */
package worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/** Builds one kind of worker with its dependencies; the app's WorkerFactory picks it by class. */
interface WorkerCreator {
    fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker
}
