package app.dispatch

import androidx.compose.animation.core.Easing

/** The easing curve of a keyframe entry: Compose's [Easing]. */
typealias EntryCurve = Easing
