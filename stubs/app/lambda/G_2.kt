// Stand-in for an R8-renamed API 31 helper that AdTimeoutCallback kind 0 calls: a(value) gives the value.
package app.lambda

object G_2 {
    @JvmStatic
    fun a(value: Any?): Any? = value
}
