// Stand-in for an R8-renamed name of kotlinx.serialization's PolymorphicSerializer: a is its base class.
package ie

class e_2(@JvmField val a: Any)
