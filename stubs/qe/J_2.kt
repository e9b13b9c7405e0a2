// Stand-in for an R8-renamed OkHttp name of the shipped build (qe.J_2, okhttp3.Response): e is the
// status code; the body is read through network.readBody. It wraps the real OkHttp response.
package qe

import okhttp3.Response

class J_2(@JvmField val response: Response) {
    @JvmField val e: Int = response.code
}
