// Stand-in for Compose text-input's SetComposingTextCommand under its R8 name: a the text, b the new cursor.
package l1

class u_2(@JvmField val a: a_2.Text, @JvmField val b: Int) : g_2
