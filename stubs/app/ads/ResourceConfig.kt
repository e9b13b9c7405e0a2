// Stand-in for Material's AbsoluteCornerSize (renamed): a fixed corner size.
package app.ads

class ResourceConfig(@JvmField val size: Int)
