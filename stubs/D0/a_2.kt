// Stand-in for Compose UI's AndroidCanvas under its R8 name: a the platform canvas, n() save, i() restore.
package D0

import android.graphics.Canvas

class a_2(@JvmField val a: Canvas) {
    fun n() {
        a.save()
    }

    fun i() {
        a.restore()
    }
}
