// Stand-in for the second media copy's R8-renamed Util: j(value, min, max) is a clamp.
package h7

object u_2 {
    /**
     * Throws when min exceeds max, unlike the media library's Util.constrainValue, which then
     * gives min.
     */
    @JvmStatic fun j(value: Long, min: Long, max: Long) = value.coerceIn(min, max)
}
