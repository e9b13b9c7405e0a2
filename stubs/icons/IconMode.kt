// Stand-in for the style a toolbar icon font is registered for (Compose's font weight/style), the called values only.
package icons

enum class IconMode { LIGHT, DARK }
