// Stand-in for Guava's toStringHelper (MoreObjects.ToStringHelper, whose value chain is private) under an R8 name, as
// DispatchTask (kind 14, toString) appends a value to the chain's tail: the helper writes the class name and the
// values of the chain. Called members only.
package app.text

import com.velvovik.adapters.exchange.rendering.sdk.b_2

object ObjectStrings {
    @JvmStatic
    fun builderFor(self: Any): Helper = Helper(self.javaClass.simpleName)

    class Helper(private val className: String) {
        private val head = b_2(22, false)

        @JvmField
        var tail: Any? = head

        override fun toString(): String =
            generateSequence(head.e) { it.e }.joinToString(", ", "$className{", "}") { it.d.toString() }
    }
}
