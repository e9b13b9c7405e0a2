// Stand-in for an R8-renamed Compose unit holder: a() gives its packed IntOffset value.
package s1

class k_2(@JvmField val value: Long) {
    fun a(): Long = value
}
