// Stand-ins for Compose UI's velocity tracker under R8 names, called members only: b_2 the tracker (a and b the x and
// y trackers, c the time of the last change, a(time, position) adds a packed position's x and y), c_2 a one-axis
// tracker (e its ring of samples, b the next index) and a_2 a sample (a time, b value).
package Q0

class a_2(@JvmField val a: Long, @JvmField val b: Float)

class c_2 {
    @JvmField
    val e: Array<a_2?> = arrayOfNulls(20)

    @JvmField
    var b = 0

    fun add(time: Long, value: Float) {
        e[b] = a_2(time, value)
        b = (b + 1) % e.size
    }
}

class b_2 {
    @JvmField
    val a = c_2()

    @JvmField
    val b = c_2()

    @JvmField
    var c = 0L

    fun a(time: Long, position: Long) {
        a.add(time, Float.fromBits((position shr 32).toInt()))
        b.add(time, Float.fromBits(position.toInt()))
    }
}
