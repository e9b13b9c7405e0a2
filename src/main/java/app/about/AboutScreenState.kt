/*
 * Wraps the `VersionState` that the about screen's version block reads.
 */
package app.about

import app.version.VersionState

data class AboutScreenState(
    val versionState: VersionState,
)
