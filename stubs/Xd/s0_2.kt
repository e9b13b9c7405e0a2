// Stand-in for kotlinx.coroutines' JobSupport under its R8 name: c reads a job's parent handle (the library keeps it
// internal, so none is known here).
package Xd

import kotlinx.coroutines.Job

object s0_2 {
    object c {
        fun get(job: Job?): n? = null
    }
}
