/*
 * Navigation directions that carry an optional link as the "initialLink" argument.
 */
package app.vpn.presentation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.valtavo.onesvpn.R

/** The VPN home screen's step to the personal server (TorreRia) screen, with the link it may open with. */
data class NavigateToTorreRiaArgs(val initialLink: String? = null) : NavDirections {
    override val actionId: Int
        get() = R.id.torreRiaFragment

    /**
     * Built fresh on each read; a null link is still stored under the key.
     */
    override val arguments: Bundle
        get() = bundleOf("initialLink" to initialLink)
}
