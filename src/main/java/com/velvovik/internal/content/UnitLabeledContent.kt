/*
 * Pairs ad content parameters from a map with a unit label, an optional format and a NetworkInfo
 * flow.
 */
package com.velvovik.internal.content

import com.velvovik.internal.mediation.NetworkInfo
import com.velvovik.mediation.core.TorreRiaSource

import java.util.HashMap

internal class UnitLabeledContent(
    display: HashMap<String, Any?>,
    override val unitLabel: String,
    val format: String?,
    val flow: NetworkInfo
) : ContentParams(display), TorreRiaSource
