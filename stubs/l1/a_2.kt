// Stand-in for Compose text-input's CommitTextCommand under its R8 name: a the text (a.c its string), b the new
// cursor position.
package l1

class a_2(@JvmField val a: Text, @JvmField val b: Int) : g_2 {
    constructor(text: String, newCursorPosition: Int) : this(Text(text), newCursorPosition)

    /** The annotated text: c its plain string. */
    class Text(@JvmField val c: String)
}
