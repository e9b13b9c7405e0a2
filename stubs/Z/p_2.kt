// Stand-in for an R8-renamed Compose text-input holder: b the view it serves.
package Z

class p_2(@JvmField val b: Any?)
