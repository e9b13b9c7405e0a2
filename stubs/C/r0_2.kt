// Stand-in for an R8-merged Compose lambda class under its R8 name: r0_2(target, kind) holds its capture and kind.
package C

class r0_2(@JvmField val a: Any?, @JvmField val b: Int)
