// Stand-in for the R8-renamed media player state holder: b its current media item, whose K is the metadata.
package n6

class p_2(@JvmField val b: Item) {
    class Item(@JvmField val K: N_2)
}
