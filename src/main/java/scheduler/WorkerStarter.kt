/*
 * One call schedules the retry work; the implementation decides how.
 */
package scheduler

/** Starts background work that retries what could not be done now. */
interface WorkerStarter {
    fun enqueueWorker()
}
