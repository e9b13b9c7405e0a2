// Stand-in for the Compose text library's LinkInteractionListener under its R8 name: a is called with the link
// clicked.
package g1

fun interface K_2 {
    fun a(link: b_2)
}
