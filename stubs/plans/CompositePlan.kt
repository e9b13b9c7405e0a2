// Stand-in for an R8-renamed library name that DispatchingThunk (kind 12) looks a name up in; called members only.
package plans

interface CompositePlan {
    fun lookup(target: String): Any?
}
