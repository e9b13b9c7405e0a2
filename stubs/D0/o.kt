// Stand-in for Compose UI's Brush under its R8 name.
package D0

open class o
