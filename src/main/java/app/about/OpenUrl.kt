/*
 * Wraps a single URL string in a value type with data-class equality.
 */
package app.about

data class OpenUrl(val url: String)
