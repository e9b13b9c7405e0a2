// Stand-ins for Navigation's NavigatorState (androidx.navigation), whose lock and back-stack flow are private, as the
// R8-merged pop body of DispatchingThunk (kind 7) reads them: lock, and the back stack's StateFlow under kotlinx's
// internal form (getValue, updateState(expected, new)). StackEntry is the real NavBackStackEntry. Called members only.
package backstack

interface EntryStack {
    val lock: Any

    val backStack: BackStackFlow
}

interface BackStackFlow {
    fun getValue(): Any?

    fun updateState(expected: Any?, update: Any?): Boolean
}

typealias StackEntry = androidx.navigation.NavBackStackEntry
