// Stand-in for an R8-renamed Compose foundation class: z() gives its value.
package X

class e_2(private val value: Any?) {
    fun z(): Any? = value
}
