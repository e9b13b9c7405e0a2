// Stand-in for an R8-renamed Compose state that ScreenLambda's type 3 hands with its content to C5.e_2.J; no members called.
package R4

open class a_2
