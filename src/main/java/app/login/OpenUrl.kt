/*
 * SegmentApi event whose url LoginEventHandler opens through the fragment's navigation.
 */
package app.login

data class OpenUrl(val url: String) : SegmentApi
