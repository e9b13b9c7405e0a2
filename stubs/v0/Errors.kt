// Stand-ins for R8-renamed Compose runtime tooling names beside the trace (a_2), called members only: b_2 an entry of
// a trace (a its group key) and f_2 the throwable that carries a trace, attached as a suppressed exception.
package v0

class b_2(@JvmField val a: Int)

class f_2(@JvmField val a: a_2) : Throwable()
