// Stand-in for the Navigation library's FragmentNavigator under a renamed name; logging follows the tag's level.
package fragmentnav

import android.util.Log
import navigation.Navigator

class FragmentNavigator : Navigator() {
    companion object {
        @JvmStatic
        fun isLoggingEnabled(): Boolean = Log.isLoggable("FragmentNavigator", Log.VERBOSE)
    }
}
