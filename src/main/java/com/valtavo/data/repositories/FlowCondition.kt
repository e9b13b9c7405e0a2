/*
 * A predicate over flow values, chosen by an int kind. Only kind 2 is handled; invoking with any
 * other kind throws IllegalArgumentException.
 */
package com.valtavo.data.repositories

import state.Initialized

/** A condition a flow's value is waited for with; kind 2: billing has done its first refresh. */
class FlowCondition(private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = when (kind) {
        2 -> value is Initialized
        else -> throw IllegalArgumentException("FlowCondition kind $kind")
    }
}
