// Stand-in for an R8-renamed Compose content block that C5.e_2.J draws with its state (ScreenLambda's type 3).
package V4

fun interface n {
    fun invoke(state: R4.a_2, composer: h0.s_2, changed: Int)
}
