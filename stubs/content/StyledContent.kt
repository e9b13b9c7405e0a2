// Stand-in for an R8-renamed Compose content-style class that DispatchingThunk (kind 6) builds from a parent scope,
// its entries and a content colour; it keeps them.
package content

import collections.EmptyEntries
import contentstyle.ContentColor
import contentstyle.ContentScope

class StyledContent(
    @JvmField val parent: ContentScope,
    @JvmField val entries: EmptyEntries,
    @JvmField val color: ContentColor,
)
