// Stand-in for an R8-renamed Compose runtime tooling name: where an object sits, a its group and b its slot in the
// group (null for the group's own object).
package v0

class i_2(@JvmField val a: Int, @JvmField val b: Int?)
