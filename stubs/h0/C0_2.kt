// Stand-in for the Compose runtime's RecomposeScopeImpl under its R8 name; only type checks use it.
package h0

open class C0_2
