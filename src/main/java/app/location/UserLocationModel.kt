/*
 * Bundles a ServerTag region with a Locale into one value object.
 */
package app.location

import java.util.Locale

data class UserLocationModel(
    val region: ServerTag,
    val locale: Locale
)
