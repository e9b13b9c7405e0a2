// Stand-in for the Compose runtime's Snapshot under its R8 name; only type checks use it.
package u0

open class f_2
