// Stand-in for the R8-renamed media forwarding SeekMap: the wrapper and the SeekMap it forwards to.
package y6

class c_2(@JvmField val a: Any?, @JvmField val b: t6.p_2) : t6.p_2
