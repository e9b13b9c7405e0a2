/*
 * Content lambda for a banner. It casts its untyped arguments to the banner, the composer and an
 * int of change flags. It skips when the flags and composer allow, and otherwise passes the banner
 * and masked flags to r0_2.d.
 */
package app.banner

import androidx.compose.runtime.Composer
import androidx.datastore.preferences.protobuf.r0_2

internal object ContentLambda : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val it = p1 as Banner
        val composer = p2 as Composer
        val dirty = (p3 as Number).toInt()

        // Change tracking for the banner argument, as Compose generates it
        var dirty1 = dirty
        // With neither bit of 6 set, the change state is worked out here. It uses changedInstance
        // if bit 8 is set, otherwise changed, and adds 4 for changed or 2 for unchanged.
        if ((dirty and 6) == 0) {
            val shouldComposeValue = if ((dirty and 8) == 0) {
                composer.changed(it)
            } else {
                composer.changedInstance(it)
            }
            dirty1 = dirty1 or if (shouldComposeValue) 4 else 2
        }
        // Example: dirty 16 with an unchanged banner gives dirty1 18. Then 18 and 19 is 18, so it
        // skips if the composer is skipping. Dirty 0 gives 2, which does not skip.
        if ((dirty1 and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }

        // Only the bits within 14 are passed on.
        r0_2.d(it, null, composer, dirty1 and 14)
        return Unit
    }
}
