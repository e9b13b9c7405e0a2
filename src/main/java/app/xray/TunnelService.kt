/*
 * Holds the TUN interface's descriptor and releases it on stop. stop takes the current descriptor,
 * clears the field and then closes it, and an IOException from close becomes
 * TunnelError.CloseFailed.
 */
package app.xray

import android.os.ParcelFileDescriptor
import app.errors.TunnelError
import app.failure.AppFailure
import app.logging.Logger
import app.result.Failure
import app.result.Result
import app.result.Success
import java.io.IOException

/** Holds the established TUN interface and closes it on stop. */
interface TunnelService {
    val logger: Logger
    val tag: String
    var descriptor: ParcelFileDescriptor?

    fun stop(): Result<Unit, AppFailure>
}

class VpnTunnelSetupService(override val logger: Logger) : TunnelService {
    override val tag: String = VpnTunnelSetupService::class.java.simpleName

    /**
     * Volatile, so a descriptor set on one thread is visible to stop running on another.
     */
    @Volatile
    override var descriptor: ParcelFileDescriptor? = null

    override fun stop(): Result<Unit, AppFailure> {
        // Stopping with no descriptor held is a no-op that succeeds, so stop can be called more
        // than once.
        val current = descriptor ?: return Success(Unit)
        // The field is cleared before close runs, so even after a failed close no later stop tries
        // the same descriptor again.
        descriptor = null
        return try {
            current.close()
            logger.info(tag, "VPN_DISCONNECT_TUNNEL: closed fd")
            Success(Unit)
        } catch (e: IOException) {
            logger.error(tag, "VPN_DISCONNECT_TUNNEL: close failed", e)
            Failure(TunnelError.CloseFailed)
        }
    }
}
