// Stand-in for Navigation's Navigator under its R8 name: c(destination, args, options) navigates and gives the
// destination reached; b() its state, whose b(destination, args) makes a back-stack entry.
package O3

abstract class M_2 {
    fun interface State {
        fun b(destination: w_2, args: Any?): Any?
    }

    abstract fun c(destination: w_2, args: Any?, options: C_2?): w_2?

    abstract fun b(): State
}
