package formatting

/**
 * Resolves a string the code keeps hidden (the backend token of the connection register). This
 * build decodes no hidden strings: the value is handed on in its encoded form, which the backend
 * replacement in stubs/ accepts as the token.
 */
class DateFormatter {
    fun resolve(cipher: String): String = cipher
}
