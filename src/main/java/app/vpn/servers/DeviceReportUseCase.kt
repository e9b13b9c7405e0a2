package app.vpn.servers

import app.billing.BillingInitializer
import app.di.ContextHolder
import app.domain.DomainUseCase
import app.result.Failure
import app.result.Result
import app.result.Success
import app.text.StringUtils
import app.vpn.connection.ConnectionInfo
import app.vpn.report.DeviceReport
import app.vpn.report.ReportInput
import app.vpn.resume.ConfigService
import app.vpn.server.ServerInfo
import com.valtavo.data.repositories.DeviceRepository
import com.valtavo.data.repositories.UserPrefsStorage
import com.valtavo.data.repositories.VpnConnectionRepository
import java.util.Locale
import java.util.TimeZone

/**
 * Use case for handling device reports in VPN sessions.
 *
 * Saves the user's e-mail first. If the token is blank, the result of that save is
 * returned and no report is sent; otherwise a [DeviceReport] is built from the device,
 * account, connection statistics and current configuration, and sent.
 */
class DeviceReportUseCase(
	private val reportRepository: DeviceRepository,
	private val sessionRepository: VpnConnectionRepository,
	private val geoRepository: UserPrefsStorage,
	private val configService: ConfigService,
	private val appInfoProvider: ContextHolder,
	private val connectivityChecker: BillingInitializer,
	private val tokenSource: ServerSelector,
	private val reportService: ReportService,
) : DomainUseCase(1) {
	suspend operator fun invoke(params: ReportInput): Result<Unit> {
		// The e-mail is saved before the token check, so it is stored even when no report is sent.
		val saveResult = geoRepository.saveUserEmail(params.email)

		// A blank token ends here and returns the save result, which may itself be a failure.
		if (params.token.isBlank()) return saveResult

		// A failed fetch yields an empty list, so the report still goes out with no configuration.
		val config = fetchConfig().getOrNull()

		// Calls the no-argument invoke below; a failed server selection becomes a null checked
		// server.
		val server = invoke().getOrNull()

		// -1 marks a count that could not be read, keeping it apart from a real zero.
		val vpnConnectCount = sessionRepository.getVpnConnectionsCount().getOrNull() ?: -1
		val failovers = sessionRepository.getSuccessfulTimeoutDisconnectionCount().getOrNull() ?: -1

		// A failed account fetch leaves the connection account id as an empty string.
		val acc = reportService.accountApi.fetchAccount().getOrNull()

		// Only this send's result is returned, so the e-mail save result is dropped once a token
		// is present.
		return reportRepository.sendReport(
			report = DeviceReport(
				reportId = params.sessionId,
				accountId = params.accountId,
				email = params.email,
				token = params.token,
				checkedServer = server,
				connectionInfo = ConnectionInfo(
					accountId = acc?.accountId ?: "",
					deviceId = params.deviceId,
					totalVpnConnect = vpnConnectCount,
					totalFailovers = failovers,
					platformType = StringUtils.join(android.os.Build.MANUFACTURER, " ", android.os.Build.MODEL),
					userLocation = "${android.os.Build.VERSION.RELEASE} (API level ${android.os.Build.VERSION.SDK_INT})",
					language = Locale.getDefault(),
					isPremium = connectivityChecker.isBillingRequired(),
					timeZone = TimeZone.getDefault().id,
				),
				serverList = config ?: emptyList(),
				appId = params.appId,
			)
		)
	}

	/** Selected server, or a successful `null` when the selection failed. */
	suspend operator fun invoke(): Result<ServerInfo?> = when (val result = tokenSource.selectServers()) {
		is Failure -> Success(null)
		is Success -> result
	}

	/** Current configuration, or a successful empty list when fetching failed. */
	suspend fun fetchConfig() = when (val result = configService.fetch()) {
		is Failure -> Success(emptyList())
		is Success -> result
	}
}
