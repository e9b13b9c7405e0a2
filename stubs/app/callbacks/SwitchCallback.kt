// Stand-in for an R8-merged callback class of the exchange's MRAID rendering under a renamed name (SwitchTask kind 22
// builds kind 4 from the view router and the animation callback, for the controller to run when expand completes);
// no file shows its body, so it only keeps its values.
package app.callbacks

class SwitchCallback(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?)
