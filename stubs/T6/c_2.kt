// Stand-in for the R8-renamed media CueGroup: the cues' texts and their time.
package T6

class c_2(@JvmField val cues: List<CharSequence>, @JvmField val presentationTimeUs: Long)
