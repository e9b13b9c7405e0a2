// Stand-in for an R8-merged Compose draw lambda class under its R8 name: e0_2(kind) holds its kind.
package C

class e0_2(@JvmField val a: Int)
