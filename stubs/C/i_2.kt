// Stand-in for Compose's AnimationScope under its R8 name: e holds the current value, b() is the velocity, a() cancels.
package C

/**
 * Value and velocity stay fixed here, unlike AnimationScope's, which change each frame.
 */
class i_2(value: Any?, private val velocity: Float) {
    @JvmField val e = Value(value)
    var cancelled = false
        private set

    fun b(): Float = velocity
    fun a() { cancelled = true }

    class Value(private val value: Any?) {
        fun getValue(): Any? = value
    }
}
