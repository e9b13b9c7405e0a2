// Stand-in for an R8-renamed name of kotlinx.serialization's @JsonNames: names() are the alternative names.
package ne

interface v_2 {
    fun names(): Array<String>
}
