// Stand-in for kotlinx.coroutines' ChannelResult.getOrNull under its R8 name: a(result) gives the element a
// channel's g() took, or null.
package Zd

object l_2 {
    @JvmStatic
    fun a(result: Any?): Any? = result
}
