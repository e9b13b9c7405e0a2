// Stand-in for an R8-renamed WorkManager helper: keyOf is the real WorkSpec.generationalId.
package app.workids

import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.generationalId

object WorkKeys {
    @JvmStatic
    fun keyOf(spec: WorkSpec): WorkGenerationalId = spec.generationalId()
}
