// Stand-in for the CAS SDK's JSON writer under its R8 name, as DispatchTask (kind 12) writes an event with it: i opens
// an object (or array), b writes a name, d/g/j a value, h closes; a is the JSON written, held by Android's JSONStringer.
package com.velvovik.internal

import org.json.JSONStringer

class b_2 {
    @JvmField
    val a = JSONStringer()

    fun i(empty: Int, open: String) {
        if (open == "{") a.`object`() else a.array()
    }

    fun h(empty: Int, nonEmpty: Int, close: String) {
        if (close == "}") a.endObject() else a.endArray()
    }

    fun b(name: String) {
        a.key(name)
    }

    fun d(value: String?) {
        a.value(value)
    }

    fun g(value: Int) {
        a.value(value.toLong())
    }

    fun j(value: Long) {
        a.value(value)
    }
}
