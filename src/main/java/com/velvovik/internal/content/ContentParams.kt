/*
 * Backs every setting with one mutable map. getValue is open, so a subclass can read from
 * elsewhere, and every typed getter goes through it.
 */
package com.velvovik.internal.content

import java.util.HashMap

/** Named settings of one mediation unit, read by key; the unit label names it in logs. */
abstract class ContentParams(private val display: HashMap<String, Any?>) {
    abstract val unitLabel: String

    open fun getValue(key: String): Any? = display[key]

    fun putValue(key: String, value: Any?) {
        display[key] = value
    }

    /** A non-empty string value, or null. */
    fun getStringValue(key: String): String? = getValue(key)?.toString()?.takeIf { it.isNotEmpty() }

    /** An int setting, given as a number or a numeric string; [def] when missing or not a number. */
    fun restartCheck(def: Int, key: String): Int = when (val value = getValue(key)) {
        is Number -> value.toInt()
        is String -> value.toIntOrNull() ?: def
        else -> def
    }

    /**
     * getInt and getIntParam are other names for restartCheck.
     */
    fun getInt(def: Int, key: String): Int = restartCheck(def, key)

    fun getIntParam(def: Int, key: String): Int = restartCheck(def, key)

    fun getStringParam(key: String): String? = getStringValue(key)
}
