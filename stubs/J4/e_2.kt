// Stand-in for an R8-merged library lambda class: kind 2 calls the function it holds.
package J4

class e_2(private val kind: Int, private val function: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = function()
}
