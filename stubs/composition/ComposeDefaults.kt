// Stands for the Compose runtime's Composer.Companion under a readable rename: EMPTY is Composer.Empty, the marker
// of a slot never written (ComposeSession.rememberedValue gives it for such a slot).
package composition

object ComposeDefaults {
    @JvmField
    val EMPTY = EmptyMarker()
}
