// Stand-in for an R8-renamed library task posted to a handler.
package Oe

class U_2(private val task: () -> Unit) : Runnable {
    override fun run() = task()
}
