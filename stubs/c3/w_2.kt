// Stand-in for the R8-renamed media VideoFrameReleaseHelper: i the display's frame period in ns, j the vsync offset.
package c3

class w_2 {
    @JvmField var i = -9223372036854775807L
    @JvmField var j = -9223372036854775807L
}
