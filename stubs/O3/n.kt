// Stand-in for an R8-merged back-press callback of androidx.activity under its R8 name, called members only: a
// the owner, b the kind, setEnabled whether it takes back presses.
package O3

class n(@JvmField val a: Any?, @JvmField val b: Int) {
    @JvmField
    var c = true

    /**
     * This only records the flag, whereas androidx.activity's callback also tells its dispatcher
     * that the state changed.
     */
    fun setEnabled(enabled: Boolean) {
        c = enabled
    }
}
