// Stand-in for Compose UI's ContentDrawScope under its R8 name: v(clip) sets a clip, f(enabled) turns it on.
package D0

interface I_2 {
    fun v(clip: Any?)

    fun f(enabled: Boolean)
}
