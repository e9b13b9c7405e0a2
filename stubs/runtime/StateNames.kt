// Stand-ins for Compose runtime names under readable renames that DispatchingThunk reads: ValueState is the real
// State, FloatState the real FloatState, Action a function of no arguments; ObjectSink takes each element handed on.
package runtime

typealias ValueState = androidx.compose.runtime.State<Any?>

typealias FloatState = androidx.compose.runtime.FloatState

typealias Action = () -> Any?

interface ObjectSink {
    fun add(element: Any?)
}
