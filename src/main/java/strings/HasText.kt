package strings

/** Whether the string holds anything besides whitespace. */
val String.hasText: Boolean
    get() = isNotBlank()
