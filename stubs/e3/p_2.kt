// Stand-in for the R8-renamed media ExtractorOutput: track(id, type), endTracks(), e(seekMap).
package e3

interface p_2 {
    fun track(type: Int, track: Int): app.pairs.G_2
    fun endTracks()
    fun e(event: app.pairs.A_2)
}
