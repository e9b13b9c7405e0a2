/*
 * Wraps a suspending block whose result run returns unchanged.
 */
package app.datastore

class UpdateDataBlock(
    val originalKotlinSuspendFunction: suspend () -> Any?
) {
    suspend fun run(): Any? {
        return originalKotlinSuspendFunction()
    }
}
