// Stand-in for a Compose foundation text-selection state under its R8 name: s and t are its two visibility flags;
// d() its action that AdTimeoutCallback kind 15 runs (nothing in this stand-in).
package Q

class Z_2(@JvmField val s: androidx.compose.runtime.State<*>, @JvmField val t: androidx.compose.runtime.State<*>) {
    fun d() {}
}
