// Stand-in for the R8-renamed media ExtractorOutput of the second media library copy: k(seekMap), track_2, endTracks.
package t6

interface j_2 {
    fun k(listener: p_2)
    fun track_2(type: Int, track: Int): s_2
    fun endTracks()
}
