// Stand-in for the R8-renamed media playback stats collector: n the last error, x dropped and y rendered frames, v the last track type.
package o6

class f_2 {
    @JvmField var n: n6.Z_2? = null
    @JvmField var x = 0
    @JvmField var y = 0
    @JvmField var v = 0
}
