package app.vpn.servers

import com.valtavo.data.repositories.RemoteConfigRepository as AdUnitSettings
import result.Success
import usecase.UseCase as DomainUseCase
import app.segment.SegmentChecker

class TokenRefreshTask(
	val repository: AdUnitSettings,
	val next: SegmentChecker,
) : DomainUseCase(1) {

	/** Initializes the remote config, applies it on success, then runs the segment check */
	suspend operator fun invoke() = repository.initRemoteConfig().also { result ->
		if (result is Success) {
			// Applied only after a successful init, so a failed config is never marked
			// initialized.
			repository.onRemoteConfigInitialized()
		}

		// The segment check runs whether or not the init succeeded, and the init result is still
		// returned.
		next.checkSegment()
	}
}
