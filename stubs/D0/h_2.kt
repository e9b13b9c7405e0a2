// Stand-in for Compose UI's AndroidPath under its R8 name: a the platform path, d the reusable matrix.
package D0

import android.graphics.Matrix
import android.graphics.Path

class h_2(@JvmField val a: Path) {
    @JvmField
    var d: Matrix? = null
}
