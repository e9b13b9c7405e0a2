/*
 * Gives keyed access to an ad's mediation-unit settings, and any key may give null.
 */
package com.velvovik.mediation.core

/** The extra settings an ad carries from its mediation unit, read by key. */
interface TorreRiaSource {
    fun getValue(key: String): Any?
}
