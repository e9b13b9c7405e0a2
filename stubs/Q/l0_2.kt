// Stand-in for an R8-renamed Compose foundation drag handler: d(position) takes a packed offset.
package Q

class l0_2 {
    @JvmField
    var position = 0L

    fun d(position: Long) {
        this.position = position
    }
}
