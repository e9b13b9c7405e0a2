// Stand-in for the Compose text-input TextFieldValue under its R8 name: a the text, b the selection (a packed
// TextRange); a(value, text, selection, mask) is its copy with a new text and selection. w_2(text, selection,
// mask) builds one from a plain string, the composition left out (bit 4 of mask).
package l1

open class w_2(@JvmField val a: a_2.Text, @JvmField val b: Long) {
    constructor(text: String, selection: Long, mask: Int) : this(a_2.Text(text), selection)

    companion object {
        // Mask and value ignored; TextFieldValue.copy keeps defaulted fields.
        @JvmStatic
        fun a(value: w_2, text: a_2.Text, selection: Long, mask: Int): w_2 = w_2(text, selection)
    }
}
