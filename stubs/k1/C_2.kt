// Stand-in for the Compose text library's TypefaceResult under its R8 name: c() tells whether it may be cached.
package k1

interface C_2 {
    fun c(): Boolean
}
