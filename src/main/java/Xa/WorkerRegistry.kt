/*
 * Builds WorkManager workers through injected providers. createWorker finds the provider whose key
 * class has the requested name, then asks the WorkerCreator it yields to build the worker.
 */
package Xa

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider
import worker.WorkerCreator

/** The WorkerFactory handed to WorkManager: builds each worker through the creator kept for its class. */
class WorkerRegistry(private val workers: Map<Class<*>, Provider<*>>) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? {
        // The lookup scans the map and compares binary class names. An unknown name returns null,
        // so this factory creates nothing for that class.
        val creator = workers.entries.firstOrNull { it.key.name == workerClassName }?.value ?: return null
        return (creator.get() as WorkerCreator).createWorker(appContext, workerParameters)
    }
}
