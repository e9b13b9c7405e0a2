// Stand-in for the Compose text library's LinkAnnotation under its R8 name: the base of the link annotations of an
// annotated string (g1.l_2 a URL link, g1.k_2 a clickable link).
package g1

abstract class b_2
