// Stand-in for an R8-merged Kotlin lambda class under its R8 name, as a spaced arrangement's alignment: it keeps its
// two constructor values (its kind and arity); no call shows its body.
package Bd

class c_2(@JvmField val a: Byte, @JvmField val b: Int)
