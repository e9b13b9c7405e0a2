/*
 * Two effects: closing the sheet, and opening the carried link.
 */
package pcandtv

/** What the PC & TV sheet asks its fragment to do. */
interface PcAndTvEffect

object PcAndTvDismiss : PcAndTvEffect

data class PcAndTvOpenLink(val link: String) : PcAndTvEffect
