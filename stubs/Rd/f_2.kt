// Stand-in for Kotlin's IntProgression under its R8 name: b first, c last, d step.
package Rd

/**
 * c keeps the end as given and step 0 is accepted; Kotlin's IntProgression rounds last to a
 * reachable element (1, 10, step 2 gives 9) and rejects step 0.
 */
open class f_2(@JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)
