/*
 * Keeps a stack of scope codes and a flag for a name still waiting for its value. Every write
 * checks the top scope before appending, so callers never write separators themselves. For
 * example, open(3, "{"), name("a"), value(1), name("b"), value("x"), close(3, 5, "}") yields
 * {"a":1,"b":"x"}. The second name adds the comma because its scope is already 5.
 */
package com.velvovik.internal

/**
 * Writes JSON text into [builder] as it goes. Scopes are opened and closed with their codes: 1 an
 * empty array, 2 a non-empty one, 3 an empty object, 5 a non-empty one; commas and colons follow
 * from the scope a name or value is written in. begin/end, quote, number and decimal are the same
 * writes under the names the OpenRTB encoder uses.
 */
class JsonWriter {
    @JvmField val builder = StringBuilder()
    val buffer: StringBuilder get() = builder

    private val scopes = ArrayList<Int>()
    private var named = false

    fun open(empty: Int, bracket: String): JsonWriter {
        beforeValue()
        scopes.add(empty)
        builder.append(bracket)
        return this
    }

    fun close(empty: Int, nonEmpty: Int, bracket: String): JsonWriter {
        val scope = scopes.removeAt(scopes.lastIndex)
        // Closing fails when the scope is of another kind, or when a name is still waiting for its
        // value.
        check((scope == empty || scope == nonEmpty) && !named) { "Nesting problem at $bracket" }
        builder.append(bracket)
        return this
    }

    fun name(name: String): JsonWriter {
        val scope = scopes.last()
        check((scope == 3 || scope == 5) && !named) { "Name $name outside an object" }
        if (scope == 5) builder.append(',')
        // Marking the object non-empty at its first name gives every later name its comma.
        scopes[scopes.lastIndex] = 5
        string(name)
        builder.append(':')
        named = true
        return this
    }

    fun value(value: String?): JsonWriter {
        beforeValue()
        if (value == null) builder.append("null") else string(value)
        return this
    }

    fun value(value: Number): JsonWriter {
        beforeValue()
        builder.append(value)
        return this
    }

    fun begin(empty: Int, bracket: String) = open(empty, bracket)
    fun end(empty: Int, nonEmpty: Int, bracket: String) = close(empty, nonEmpty, bracket)
    fun quote(value: String?) = value(value)
    fun number(value: Number) = value(value)
    fun decimal(value: Double) = value(value)

    /**
     * Top-level values get no separator. An array's first value only marks the array non-empty,
     * and later values are preceded by a comma. Inside an object, a name must come first.
     */
    private fun beforeValue() {
        if (scopes.isEmpty()) return
        when (scopes.last()) {
            1 -> scopes[scopes.lastIndex] = 2
            2 -> builder.append(',')
            else -> check(named) { "Value without a name" }
        }
        named = false
    }

    private fun string(text: String) {
        builder.append('"')
        for (c in text) {
            when {
                c == '"' || c == '\\' -> builder.append('\\').append(c)
                c == '\n' -> builder.append("\\n")
                c < ' ' -> builder.append(String.format("\\u%04x", c.code))
                else -> builder.append(c)
            }
        }
        builder.append('"')
    }
}
