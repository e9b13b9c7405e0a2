// Stand-in for the Compose runtime's Invalidation under its R8 name: b is its location in the slot table.
package h0

class N_2(@JvmField val b: Int)
