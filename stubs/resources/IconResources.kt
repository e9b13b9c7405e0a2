// Stand-in for Compose's Font(resId, ...) factory under a readable rename: icon registers a font resource for a style.
package resources

import icons.IconEntry
import icons.IconMode

object IconResources {
    @JvmStatic
    fun icon(resId: Int, mode: IconMode): IconEntry = IconEntry(resId, mode)
}
