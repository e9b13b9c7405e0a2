// Stand-in for a Compose resource font under a readable rename: the font resource and the style it serves.
package icons

class IconEntry(@JvmField val resId: Int, @JvmField val mode: IconMode)
