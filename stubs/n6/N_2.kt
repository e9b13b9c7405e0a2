// Stand-in for the R8-renamed media MediaMetadata: its title.
package n6

class N_2(@JvmField val title: CharSequence?)
