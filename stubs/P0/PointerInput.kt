// Stand-ins for Compose UI's pointer input under their R8 names, called members only: O_2 the await-pointer-event
// scope (e awaits the next event for a pass, g.y the node's packed size, f() the extended touch padding), n the
// event pass, m_2 the event (a its changes, c its type), v_2 a pointer change (a id, d pressed, b() consumed, a() consumes it,
// b its uptime, l its position, k its historical samples: c_2, a the uptime and c the position) and u_2 the change helpers
// (b changed to down, d changed to up, e id equality, f out of bounds).
package P0

enum class n { Initial, Main, Final }

interface O_2 {
    val g: Node

    fun f(): Long

    suspend fun e(pass: n): m_2

    interface Node {
        val y: Long
    }
}

class m_2(@JvmField val a: List<v_2>, @JvmField val c: Int)

interface v_2 {
    val a: Long
    val d: Boolean
    val previousPressed: Boolean
    val position: Long

    val b: Long
    val l: Long
    val k: List<Any?>?

    fun b(): Boolean

    fun a()
}

class c_2(@JvmField val a: Long, @JvmField val c: Long)

object u_2 {
    /**
     * Compose UI's changedToDown also needs the change to be unconsumed; this ignores b(), so a
     * consumed press still counts as down.
     */
    @JvmStatic
    fun b(change: v_2): Boolean = !change.previousPressed && change.d

    @JvmStatic
    fun d(change: v_2): Boolean = !change.b() && change.previousPressed && !change.d

    @JvmStatic
    fun e(first: Long, second: Long): Boolean = first == second

    /** Whether the change lies outside the node's size (packed ints) widened by the padding (packed floats). */
    @JvmStatic
    fun f(change: v_2, size: Long, padding: Long): Boolean {
        val x = Float.fromBits((change.position shr 32).toInt())
        val y = Float.fromBits(change.position.toInt())
        val padX = Float.fromBits((padding shr 32).toInt())
        val padY = Float.fromBits(padding.toInt())
        return x < -padX || x > (size shr 32).toInt() + padX || y < -padY || y > size.toInt() + padY
    }
}
