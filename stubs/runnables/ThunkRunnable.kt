// Stand-in for an R8-merged Runnable class that DispatchingThunk (kinds 8 and 9) wraps a function in: run() calls it.
package runnables

import functions.Thunk

class ThunkRunnable(@JvmField val thunk: Thunk, @JvmField val kind: Int) : Runnable {
    override fun run() {
        thunk.invoke()
    }
}
