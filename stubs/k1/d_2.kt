// Stand-in for the Compose text library's cached typeface under its R8 name: a the typeface (null when none
// loaded).
package k1

class d_2(@JvmField val a: Any?)
