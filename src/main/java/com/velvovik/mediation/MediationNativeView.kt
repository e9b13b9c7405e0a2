/*
 * A native ad view needs to supply only one read-only string.
 */
package com.velvovik.mediation

/** A view that shows mediated native ads; its log lines carry [logTag]. */
interface MediationNativeView {
    val logTag: String
}
