// Stand-in for an R8-renamed name of kotlinx.serialization's EnumSerializer: b are the enum's values, c the
// descriptor given for it (null when it builds its own).
package ie

class a_2(@JvmField val b: Array<out Enum<*>>, @JvmField val c: Any?)
