// Stand-in for an R8-renamed name of kotlinx.serialization's TripleSerializer: a, b and c serialize the three
// components.
package me

import kotlinx.serialization.KSerializer

class p0_2(@JvmField val a: KSerializer<*>, @JvmField val b: KSerializer<*>, @JvmField val c: KSerializer<*>)
