// Stand-in for the R8-renamed media DecoderCounters: h dropped frames, f rendered frames.
package M2

class f_2 {
    @JvmField var h = 0
    @JvmField var f = 0
}
