// Stand-in for the Compose runtime's RememberObserver holder under its R8 name; only type checks use it.
package h0

open class j_2
