// Stand-in for an R8-renamed class with two shared instances, b and c, that AdTimeoutCallback kind 0 returns.
package app.lambda

class W_2 private constructor() {
    companion object {
        @JvmField
        val b = W_2()

        @JvmField
        val c = W_2()
    }
}
