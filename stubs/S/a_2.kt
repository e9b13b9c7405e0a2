// Stand-in for an R8-renamed library holder, called members only: b is the listener registry that a(listener) adds
// a listener to.
package S

interface a_2 {
    val b: Registry

    interface Registry {
        fun a(listener: Function1<*, *>)
    }
}
