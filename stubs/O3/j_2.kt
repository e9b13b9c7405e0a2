// Stand-in for Navigation's NavBackStackEntryState under its R8 name: made from the bundle it was saved in.
package O3

import android.os.Bundle

class j_2(@JvmField val a: Bundle)
