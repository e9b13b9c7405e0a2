// Stand-in for the shipped build's response helper (network.readBody): the body of an OkHttp
// response as text, or null when it has none.
package network

import qe.J_2

fun J_2.readBody(): String? = response.body?.string()
