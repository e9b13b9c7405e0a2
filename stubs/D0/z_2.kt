// Stand-in for Compose UI's boxed ImageBitmapConfig under its R8 name: a its number.
package D0

class z_2(@JvmField val a: Int)
