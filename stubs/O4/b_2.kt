// Stand-in for WorkManager's EnqueueRunnable step under its R8 name: a(continuation) adds the continuation's work
// and tells whether it needs scheduling; this stand-in adds nothing, so nothing needs scheduling.
package O4

object b_2 {
    @JvmStatic
    fun a(continuation: G4.o): Boolean = false
}
