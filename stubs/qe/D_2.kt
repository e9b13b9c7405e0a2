// Stand-in for an R8-renamed OkHttp name of the shipped build (qe.D_2, okhttp3.Request.Builder):
// j sets the url, e sets a header, a adds one; it hands on to the real OkHttp builder.
package qe

import okhttp3.Request

open class D_2 : Request.Builder() {
    fun j(url: String): D_2 = apply { url(url) }
    fun e(name: String, value: String): D_2 = apply { header(name, value) }
    fun a(name: String, value: String): D_2 = apply { addHeader(name, value) }
}
