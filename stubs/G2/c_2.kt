// Stand-in for the R8-renamed media Assertions: d(expression) is checkArgument.
package G2

object c_2 {
    @JvmStatic fun d(expression: Boolean) = require(expression)
}
