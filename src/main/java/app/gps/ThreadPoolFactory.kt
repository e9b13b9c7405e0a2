/*
 * Creates a new cached thread pool on every call and never reuses an earlier one.
 */
package app.gps

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadPoolFactory : () -> ExecutorService {
    override fun invoke(): ExecutorService = Executors.newCachedThreadPool()
}
