// Stand-in for the exchange renderer's MRAID value handler under a readable rename (a merged class chosen by
// kind): handle(value) hands the value the page sent to its action.
package app.handlers

class ValueHandler(@JvmField val kind: Int, private val action: (String?) -> Unit) {
    fun handle(value: String?) = action(value)
}
