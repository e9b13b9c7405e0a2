// Stand-in for Guava's MoreObjects.toStringHelper under an R8 name: hands on to Guava's ToStringHelper.
package objects

import com.google.common.base.MoreObjects

object ObjectDescriber {
    fun describe(self: Any): Helper = Helper(MoreObjects.toStringHelper(self))

    class Helper(private val helper: MoreObjects.ToStringHelper) {
        fun addText(name: String, value: String) {
            helper.add(name, value)
        }

        fun addObject(value: Any?, name: String) {
            helper.add(name, value)
        }

        override fun toString(): String = helper.toString()
    }
}
