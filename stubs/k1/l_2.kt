// Stand-in for the Compose text library's FontListFontFamily under its R8 name: c its fonts.
package k1

class l_2(@JvmField val c: List<x_2>)
