// Stands for the Compose runtime's Composer.Companion under a readable rename: EMPTY is Composer.Empty, the marker of a
// slot never written (runtime.Composer.rememberedValue gives it for such a slot).
package runtime

object ComposerDefaults {
    /**
     * A new Sentinel in this stub, not the runtime's own Composer.Empty object, so comparing it by
     * identity with the real marker gives false.
     */
    @JvmField
    val EMPTY = Sentinel()
}
