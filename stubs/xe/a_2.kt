// Stand-in for an R8-renamed OkHttp name of the shipped build (xe.a_2): the HTTP/2 stream reset
// that the bid fetch counts with connection failures; it is OkHttp's own exception.
package xe

typealias a_2 = okhttp3.internal.http2.StreamResetException
