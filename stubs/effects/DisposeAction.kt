// Stands for an R8-merged library DisposableEffectResult: the undo that goes with an effect, chosen by code,
// holding the two objects it was made for.
package effects

class DisposeAction(val code: Int, val first: Any?, val second: Any?)
