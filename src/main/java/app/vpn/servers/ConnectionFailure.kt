package app.vpn.servers

import app.vpn.error.VpnZoneException
import errors.ConfigFetchError

/** A failure on the way to a VPN connection: selecting, saving or recording the server. */
interface ConnectionFailure : ConfigFetchError

/** Hands a repository result on as a result of the connect steps; other errors keep their text. */
fun <T> result.Result<T>.unwrap(): app.result.Result<T, ConnectionFailure> = when (this) {
    is result.Result.Success -> app.result.Result.Success(value)
    is result.Result.Failure -> app.result.Result.Failure(
        error as? ConnectionFailure ?: VpnZoneException((error as? ConfigFetchError)?.message ?: error.toString())
    )
}
