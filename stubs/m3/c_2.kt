// Stand-in for the R8-renamed media forwarding SeekMap: the wrapper and the SeekMaps it forwards to.
package m3

class c_2(@JvmField val a: Any?, @JvmField val b: app.pairs.A_2, @JvmField val c: app.pairs.A_2) : app.pairs.A_2
