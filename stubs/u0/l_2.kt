// Stand-in for Compose runtime's R8-renamed snapshot globals: c the global lock, h the registered apply observers.
package u0

object l_2 {
    @JvmField val c = Any()
    @JvmField var h: List<Any?> = emptyList()
}
