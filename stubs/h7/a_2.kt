// Stand-in for the R8-renamed media Assertions/Log of the second copy: d(expression) is checkArgument, B(tag, message) a warning.
package h7

object a_2 {
    @JvmStatic fun d(expression: Boolean) = require(expression)
    @JvmStatic fun B(tag: String, message: String) { android.util.Log.w(tag, message) }
}
