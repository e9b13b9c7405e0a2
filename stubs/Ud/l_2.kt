// Stand-in for an R8-renamed parser token list: a(index) the token at that index.
package Ud

interface l_2 {
    fun a(index: Int): Any?
}
