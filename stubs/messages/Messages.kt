// Stands for Guava's Strings.lenientFormat under a renamed name; it hands on to it.
package messages

import com.google.common.base.Strings

object Messages {
    @JvmStatic
    fun format(message: String?, value: Any?): String = Strings.lenientFormat(message, value)
}
