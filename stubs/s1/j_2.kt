// Stand-in for the Compose unit library's IntOffset under its R8 name, as the merged layout glue builds it: a is the
// packed value, x in the high 32 bits and y in the low 32 bits.
package s1

class j_2(@JvmField val a: Long)
