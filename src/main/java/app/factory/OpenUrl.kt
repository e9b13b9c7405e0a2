/*
 * Carries a URL as a one-off event for the view to open.
 */
package app.factory

data class OpenUrl(val url: String) {
}
