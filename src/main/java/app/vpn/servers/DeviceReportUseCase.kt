package app.vpn.servers

import app.billing.BillingInitializer
import app.di.ContextHolder
import usecase.UseCase as DomainUseCase
import result.Failure
import result.Result
import result.Success
import model.ConnectionInfo
import feedback.Feedback as DeviceReport
import feedback.FeedbackPayload as ReportInput
import app.vpn.resume.PurchasesInfoFetcher as ConfigService
import zone.ServerInfo
import com.valtavo.data.repositories.DeviceRepository
import com.valtavo.data.repositories.UserPrefsStorage
import com.valtavo.data.repositories.VpnConnectionRepository
import java.util.Locale
import java.util.TimeZone

/**
 * Use case for handling device reports in VPN sessions.
 *
 * Saves the user's e-mail first. If the message is blank, the result of that save is
 * returned and no report is sent; otherwise a [DeviceReport] is built from the device,
 * protocol, connection statistics and purchases, and uploaded.
 */
class DeviceReportUseCase(
	private val reportRepository: DeviceRepository,
	private val sessionRepository: VpnConnectionRepository,
	private val geoRepository: UserPrefsStorage,
	private val configService: ConfigService,
	private val appInfoProvider: ContextHolder,
	private val connectivityChecker: BillingInitializer,
	private val tokenSource: ServerSelector2,
	private val reportService: ServerRepository,
) : DomainUseCase(1) {
	suspend fun sendReport(params: ReportInput): Result<Unit> {
		// The e-mail is saved before the message check, so it is stored even when no report is sent.
		val saveResult = geoRepository.saveUserEmail(params.email)

		// A blank message ends here and returns the save result, which may itself be a failure.
		if (params.message.isBlank()) return saveResult

		// A failed fetch yields an empty list, so the report still goes out with no configuration.
		val config = fetchConfig().getOrNull()

		// Calls the no-argument invoke below; a failed server selection becomes a null checked
		// server.
		val server = invoke().getOrNull()

		// -1 marks a count that could not be read, keeping it apart from a real zero.
		val vpnConnectCount = sessionRepository.getVpnConnectionsCount().getOrNull() ?: -1
		val failovers = sessionRepository.getSuccessfulTimeoutDisconnectionCount().getOrNull() ?: -1

		// A failed protocol read leaves the connection's protocol as an empty string.
		val acc = reportService.protocolSource.fetchProtocol().getOrNull()

		// Only this upload's result is returned, so the e-mail save result is dropped once a message
		// is present.
		return reportRepository.uploadFeedback(
			feedback = DeviceReport(
				userId = params.feedbackId,
				timestamp = params.date.toLongOrNull() ?: 0L,
				email = params.email,
				message = params.message,
				connection = server,
				userInfo = ConnectionInfo(
					protocol = acc?.name ?: "",
					adsConnector = params.adsConnector,
					countOfConnections = vpnConnectCount,
					countOfSuccessfulTimeoutDisconnections = failovers,
					device = "${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}",
					osVersion = "${android.os.Build.VERSION.RELEASE} (API level ${android.os.Build.VERSION.SDK_INT})",
					locale = Locale.getDefault(),
					hasPremium = connectivityChecker.isBillingRequired(),
					timeZone = TimeZone.getDefault().id,
				),
				purchases = config ?: emptyList(),
				subscriptions = params.subscriptions,
			)
		)
	}

	/** Selected server, or a successful `null` when the selection failed. */
	suspend operator fun invoke(): Result<ServerInfo?> = when (val result = tokenSource.selectServers()) {
		is Failure -> Success(null)
		is Success -> result
	}

	/** Current configuration, or a successful empty list when fetching failed. */
	suspend fun fetchConfig() = when (val result = configService.getPurchasesInfo()) {
		is Failure -> Success(emptyList())
		is Success -> result
	}
}
