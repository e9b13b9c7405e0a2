// Stand-in for an R8-renamed library condition: invoke() answers whether to close.
package b0

class h0_2(private val condition: () -> Boolean) : () -> Any? {
    override fun invoke(): Any? = condition()
}
