// Stand-in for an R8-renamed activity-result request: a the input, b the options.
package g

class d_2(@JvmField val a: Any?, @JvmField val b: Any?)
