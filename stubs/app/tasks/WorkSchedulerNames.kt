// Stand-ins for the renamed members of WorkManager's rescheduling step that SwitchTask (kind 2) calls on the real
// classes: handle is Scheduler.cancel(workSpecId), id is WorkGenerationalId.workSpecId.
package app.tasks

import androidx.work.impl.Scheduler
import androidx.work.impl.model.WorkGenerationalId

fun Scheduler.handle(workSpecId: String) = cancel(workSpecId)

val WorkGenerationalId.id: String get() = workSpecId
