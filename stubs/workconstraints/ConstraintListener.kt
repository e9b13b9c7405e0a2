// Stand-in for the R8-renamed listener of WorkManager's network constraint: the real (ConstraintsState) -> Unit.
package workconstraints

import androidx.work.impl.constraints.ConstraintsState

typealias ConstraintListener = (ConstraintsState) -> Unit
