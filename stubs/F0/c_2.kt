// Stand-in for Compose UI's DrawStyle under its R8 name.
package F0

open class c_2
