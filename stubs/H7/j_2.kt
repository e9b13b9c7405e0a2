// Stands for Material Components' MaterialShapeDrawable under its R8 name, called members only: c its drawable
// state (c.c the elevation overlay provider, whose a tells whether overlays are on; m the parents' summed elevation)
// and r() its update after that elevation changed. Material Components is not served on Maven Central; r() redraws
// the drawable's shadow and overlay, work that no caller shows, so its body is empty.
package H7

class j_2(@JvmField val c: State) {
    class State(@JvmField val c: OverlayProvider?) {
        @JvmField
        var m: Float = 0f
    }

    class OverlayProvider(@JvmField val a: Boolean)

    fun r() {}
}
