// Stand-in for a Compose foundation selection clip under its R8 name: it holds the path to clip to.
package Q

class E0_2(@JvmField val a: D0.h_2)
