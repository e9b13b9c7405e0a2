// Stand-in for Navigation's NavController under its R8 name: b is its implementation, whose g() is the graph and
// f() the current back-stack entry (d its destination); A_2(context) is a host's controller, e whether it handled
// its deep link, h its graph inflater.
package O3

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavigatorProvider

class A_2(@JvmField val b: Impl) {
    constructor(context: Context) : this(Impl(null))

    @JvmField
    var e = false

    @JvmField
    val h: Lazy<B_2> = lazy { B_2() }

    class Entry(@JvmField val d: w_2?)

    /**
     * Besides the graph: m_3 the lifecycle owner that q observes, n_2 the view model of the back stacks, r the
     * navigators, f the back stack, and the restored state: d the navigators', e the back stack's, l the saved back
     * stacks by id, k their ids by destination; q(graph, args) sets the graph.
     */
    open class Impl(private var graph: y_2?) {
        @JvmField
        var current: Entry? = null

        @JvmField
        var m_3: LifecycleOwner? = null

        @JvmField
        val q = object : LifecycleObserver {}

        @JvmField
        var n_2: o? = null

        @JvmField
        val r = NavigatorProvider()

        @JvmField
        val f = ArrayDeque<i_2>()

        @JvmField
        var d: Bundle? = null

        @JvmField
        var e: Array<Bundle>? = null

        @JvmField
        val l = LinkedHashMap<String, ArrayDeque<j_2>>()

        @JvmField
        val k = LinkedHashMap<Int, String?>()

        fun g(): y_2 = checkNotNull(graph) { "You must call setGraph() before calling getGraph()" }

        fun f(): Entry? = current

        /**
         * This only stores the graph: args is ignored and no start destination is entered, so f()
         * stays null, whereas NavController's setGraph navigates to the graph's start destination.
         */
        fun q(graph: y_2, args: Bundle?) {
            this.graph = graph
        }
    }
}
