// Stand-in for Compose UI's SolidColor brush under its R8 name: a is its colour (a packed Color).
package D0

class N_2(@JvmField val a: Long)
