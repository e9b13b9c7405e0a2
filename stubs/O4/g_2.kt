// Stand-in for WorkManager's enqueue check under its R8 name: b(database, configuration, continuation) checks the
// continuation against the configuration's limits before it is added; this stand-in has nothing to check.
package O4

import androidx.work.Configuration
import androidx.work.impl.WorkDatabase

object g_2 {
    @JvmStatic
    fun b(database: WorkDatabase, configuration: Configuration, continuation: G4.o) {
    }
}
