// Stand-in for a Compose FontFamily under a readable rename: the fonts it is made of.
package icons

class IconSet(@JvmField val entries: List<IconEntry>)
