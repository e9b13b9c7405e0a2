// Stand-in for an R8-renamed library class holding the main-thread handler (e).
package Yd

class d_2(@JvmField val e: android.os.Handler)
