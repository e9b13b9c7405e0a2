// Stand-in for an R8-renamed name of kotlinx.serialization's SerialKind: h is the contextual kind, i the enum kind.
package ke

class i_2(val name: String) {
    override fun toString() = name

    companion object {
        @JvmField
        val h = i_2("CONTEXTUAL")

        @JvmField
        val i = i_2("ENUM")
    }
}
