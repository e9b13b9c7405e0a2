// Stand-in for kotlinx.coroutines' semaphore file class (SemaphoreKt) under its R8 name: a is its segment size.
package ge

object i_2 {
    /**
     * Fixed at 16 here, unlike kotlinx.coroutines, which reads the segment size from the
     * kotlinx.coroutines.semaphore.segmentSize system property and uses 16 only as the default.
     */
    @JvmField
    val a: Int = 16
}
