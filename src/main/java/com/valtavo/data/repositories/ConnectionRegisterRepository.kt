/*
 * Sends one connection-registration POST built from a device id, device name, email and
 * ConnectionInfo, and reports the outcome as a Result rather than throwing. registerConnection
 * resolves a token through stringResolver and copies fields of info into a
 * FeedbackUserInfoApiModel wrapped in a ConnectionRegisterRequest. It logs a shortened view of the
 * request, then calls api.postRegister. A non-successful response becomes a RequestError, and a
 * thrown exception becomes a VpnZoneException with a category message; the class keeps no mutable
 * state between calls.
 */
package com.valtavo.data.repositories

import network.ConnectionApi
import base.BaseRepository
import com.valtavo.data.api.models.connections.ConnectionRegisterRequest
import com.valtavo.data.api.models.feedback.FeedbackUserInfoApiModel
import app.vpn.error.VpnZoneException
import formatting.DateFormatter
import logging.Logger
import logging.LogUtils
import model.ConnectionInfo
import request.RequestError
import request.RequestErrorDetails
import result.Result

/**
 * Registers a connection with the backend via POST api/connections/register.
 */
class ConnectionRegisterRepository(
    logger: Logger,
    private val api: ConnectionApi,
    private val stringResolver: DateFormatter
) : BaseRepository(logger, 2) {

    /**
     * Every log line in registerConnection is written under this tag.
     */
    override val logTag: String = "log.connections"

    /**
     * Suspending, so it must run in a coroutine; a successful response yields Success(Unit)
     * whatever the body holds, since the body's message and error are only logged.
     */
    suspend fun registerConnection(
        deviceId: String,
        deviceName: String,
        email: String,
        info: ConnectionInfo
    ): Result<Unit> {
        // The resolved value is passed as the token argument of postRegister and is never written
        // to the log.
        val token = stringResolver.resolve("9/TbA+QkkF9o+MraQt61XV/UL5NaJ5o/umUZcUcNqsBuFxFal1rn+mfx1TJiKHzz6+A3z5vxf8X2A1ztmo8i4Mey/1WzI1mwM4iiT2UhXas=")
        // The locale's language and country become languageCode and region; for a locale with no
        // country, region is an empty string.
        val javaLoc = info.locale
        val metadata = FeedbackUserInfoApiModel(
            adsConnector = info.adsConnector,
            timeZone = info.timeZone,
            appVersion = "1.15.0",
            countOfConnections = info.countOfConnections,
            countOfSuccessfulTimeoutDisconnections = info.countOfSuccessfulTimeoutDisconnections,
            protocol = info.protocol,
            osVersion = info.osVersion,
            languageCode = javaLoc.language,
            region = javaLoc.country,
            hasPremium = info.hasPremium,
            device = info.device
        )
        val request = ConnectionRegisterRequest(
            deviceId = deviceId,
            deviceName = deviceName,
            email = email,
            metadata = metadata
        )
        val emailLen = request.email.length
        val emailMasked = when {
            emailLen <= 4 -> "***"
            else -> "${request.email.take(4)}…(len=$emailLen)"
        }
        // A device string longer than 48 characters is logged as its first 48 plus "…"; one of
        // exactly 48 is logged whole.
        val deviceLogMax = 48
        val deviceDescription = metadata.device
        val deviceLogPreview = if (deviceDescription.length > deviceLogMax) {
            deviceDescription.take(deviceLogMax) + "…"
        } else {
            deviceDescription
        }
        // Same truncation as the device string, with a limit of 60 characters.
        val deviceNameLogMax = 60
        val deviceNameForLog = request.deviceName
        val deviceNameLogPreview = if (deviceNameForLog.length > deviceNameLogMax) {
            deviceNameForLog.take(deviceNameLogMax) + "…"
        } else {
            deviceNameForLog
        }
        // Unlike the email, device_id is logged in full.
        LogUtils.log(
            logger, logTag,
            "registerConnection: sending POST url=https://vpn-backend.example/"
                + "api/connections/register "
                + "email=$emailMasked device_id=${request.deviceId} device_name=$deviceNameLogPreview "
                + "meta(protocol=${metadata.protocol} appVersion=${metadata.appVersion} "
                + "connections=${metadata.countOfConnections} timeoutDisconnections=${metadata.countOfSuccessfulTimeoutDisconnections} "
                + "hasPremium=${metadata.hasPremium} os=${metadata.osVersion} device=$deviceLogPreview)"
        )
        // Only code inside this try is turned into a Failure; an exception while building the
        // request above reaches the caller.
        return try {
            val url = "api/connections/register"
            val response = api.postRegister(url, token, request)
            if (response.isSuccessful) {
                val root = response.body()
                LogUtils.log(
                    logger, logTag,
                    "registerConnection: backend response ok code=${response.code()} "
                        + "message=${root?.message} error=${root?.error}"
                )
                Result.Success(Unit)
            } else {
                // use closes the error body after reading it; a missing body becomes an empty
                // string, and at most 4000 characters are logged.
                val errBody = response.errorBody()?.use { it.string() }.orEmpty()
                LogUtils.log(
                    logger, logTag,
                    "registerConnection: backend response error code=${response.code()} "
                        + "method=POST url=$url "
                        + "errorBody=${errBody.take(4000)}"
                )
                // The failure carries only the status code, method and relative path, not the
                // error body.
                Result.Failure(
                    RequestError(
                        RequestErrorDetails(response.code(), "POST", url)
                    )
                )
            }
        } catch (e: java.net.UnknownHostException) {
            // Catch order matters: the specific network exceptions come before the final Throwable
            // clause, which would otherwise absorb them.
            LogUtils.log(logger, logTag, "registerConnection: network UnknownHostException=$e")
            Result.Failure(VpnZoneException(errorMessage = "Network connection error"))
        } catch (e: java.net.ConnectException) {
            LogUtils.log(logger, logTag, "registerConnection: network ConnectException=$e")
            Result.Failure(VpnZoneException(errorMessage = "Network connection error"))
        } catch (e: java.net.SocketTimeoutException) {
            // Timeouts are the only case logged as a warning.
            LogUtils.logWarning(logger, logTag, "registerConnection: SocketTimeoutException=$e")
            Result.Failure(VpnZoneException(errorMessage = "Timeout error"))
        } catch (e: retrofit2.HttpException) {
            LogUtils.log(logger, logTag, "registerConnection: HttpException=$e")
            // The exception message is appended, so a null message gives "HttpException null".
            Result.Failure(VpnZoneException(errorMessage = "HttpException " + e.message))
        } catch (e: javax.net.ssl.SSLException) {
            LogUtils.log(logger, logTag, "registerConnection: SSLException=$e")
            Result.Failure(VpnZoneException(errorMessage = "SSLException " + e.message))
        } catch (t: Throwable) {
            // Any other throwable ends here, with its message prefixed by "Exception ".
            LogUtils.log(logger, logTag, "registerConnection: Throwable=$t")
            Result.Failure(VpnZoneException(errorMessage = "Exception " + t.message))
        }
    }
}
