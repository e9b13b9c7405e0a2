package app.utils

/** The value of a hex digit (0-9, a-f, A-F), or null for any other character. */
fun Char.hexToValue(): Int? = when (this) {
    in '0'..'9' -> this - '0'
    in 'a'..'f' -> this - 'a' + 10
    in 'A'..'F' -> this - 'A' + 10
    else -> null
}
