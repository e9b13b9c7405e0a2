// Stand-in for the R8-renamed log tag of WorkManager's network constraint controller, made as WorkManager makes it.
package netconstraints

import androidx.work.Logger

object ConstraintTags {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("NetworkRequestConstraintController")
}
