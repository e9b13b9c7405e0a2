/*
 * Loads ic_premium_image through D5.g_2.H and hands it to z_2.c, tinted with the outline color
 * from AppTheme.LocalColors. The String argument is never read.
 */
package app.premium

import D0.k_2
import E.z_2
import app.theme.AppColors
import app.theme.AppTheme
import h0.s_2

object IconPlaceholderContent : (String, s_2, Int) -> Unit {
    override fun invoke(it: String, composer: s_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.A()) {
            composer.R()
        } else {
            val painter = D5.g_2.H(R.drawable.ic_premium_image, composer)
            val tint = (composer.j(AppTheme.LocalColors) as AppColors).getOutline()
            z_2.c(painter, null, null, null, 0.0f, k_2(tint, 5), composer, 56, 60)
        }
    }
}
