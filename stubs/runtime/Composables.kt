// Stands for the Compose runtime's updateChangedFlags under a readable rename.
package runtime

object Composables {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = h0.i_2.C(flags)
}
