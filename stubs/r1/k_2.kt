// Stand-in for a Compose text style value class under its R8 name (a text's alignment or decoration, as merged glue
// passes it to Text): a its number.
package r1

class k_2(@JvmField val a: Int)
