/*
 * Exposes the about screen's LiveData, seeded at construction with a default `VersionState`, so
 * its value starts non-null. Both constructor arguments go straight to `BaseViewModel`.
 */
package app.about

import androidx.lifecycle.MutableLiveData
import app.di.RepositoryHolder
import app.logging.Logger
import app.base.BaseViewModel
import app.version.VersionState

class AboutViewModel(
    appServicesProvider: RepositoryHolder,
    logger: Logger,
) : BaseViewModel(appServicesProvider, logger) {
    val aboutState =
        MutableLiveData(
            AboutScreenState(
                versionState = VersionState(),
            ),
        )
}
