// Stands for the mediation's ad error (errors.AdError) under its R8 name: a code and a message. d, e and g are three of
// its preset errors that no file names; they carry the internal code.
package n5

import errors.AdError

class a_2(code: Int, message: String?) : AdError(code, message) {
    companion object {
        @JvmField val d = a_2(INTERNAL, null)
        @JvmField val e = a_2(INTERNAL, null)
        @JvmField val g = a_2(INTERNAL, null)
    }
}
