// Stand-ins for the media player's subtitle classes (ExoPlayer's Cue.Builder and TtmlStyle), called members only.
package subtitle

class CueBuilder {
    var text: CharSequence? = null
    var textSize = -3.4028235E38f
    var textSizeType = Int.MIN_VALUE
}

class SubtitleStyle {
    val chained = ArrayList<SubtitleStyle>()

    /** Takes on the other style's attributes; this stand-in keeps the chain. */
    fun chain(other: SubtitleStyle?): SubtitleStyle {
        if (other != null) chained.add(other)
        return this
    }
}
