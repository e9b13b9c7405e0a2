// Stand-in for an R8-renamed Compose runtime tooling name: a trace, a the entries leading to an object.
package v0

class a_2(@JvmField val a: List<Any?>)
