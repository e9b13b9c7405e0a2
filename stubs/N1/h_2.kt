// Stand-in for an R8-renamed splash-screen holder: c the activity it belongs to.
package N1

class h_2(@JvmField val c: Any?)
