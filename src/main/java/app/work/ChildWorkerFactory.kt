package app.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/** Builds one kind of worker with its dependencies; the app's WorkerFactory picks one per worker class. */
interface ChildWorkerFactory {
    fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker
}
