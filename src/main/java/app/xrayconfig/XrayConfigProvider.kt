/*
 * Builds an Xray client configuration as a JSON string for one connection, in either a WebSocket
 * form or a VLESS form depending on the protocol read from the server repository.
 * provideXrayConfig takes the connection's wiski or velvet share link, parses it with parseWiski
 * or parseVelvet, and passes the fields to the matching builder. Both parsers decode query values
 * with urlDecode. The VLESS builder assembles bean objects and serializes them with Gson, while
 * the WebSocket builder fills a JSON text template. Both builders take their local inbound port
 * from portProvider, and a missing or unparsable link becomes a NoServerForProtocol failure rather
 * than an exception.
 */
package app.xrayconfig

import app.logging.Logger
import app.logging.LogUtils
import app.threading.ThreadFactoryProvider
import app.utils.hexToValue
import app.vpn.connection.ServerInfo
import app.vpn.error.NoServerForProtocol
import app.vpn.protocol.Protocol
import app.failure.AppFailure
import app.result.Failure
import app.result.Result
import app.result.Success
import app.vpn.servers.ServerRepository
import com.google.gson.Gson
import com.valtavo.vpn.configuration.entities.HeaderBean
import com.valtavo.vpn.configuration.entities.InSettingsBean
import com.valtavo.vpn.configuration.entities.InboundBean
import com.valtavo.vpn.configuration.entities.LogBean
import com.valtavo.vpn.configuration.entities.OutSettingsBean
import com.valtavo.vpn.configuration.entities.OutboundBean
import com.valtavo.vpn.configuration.entities.RawSettingsBean
import com.valtavo.vpn.configuration.entities.StreamSettingsBean
import com.valtavo.vpn.configuration.entities.TlsPlainSettingsBean
import com.valtavo.vpn.configuration.entities.TlsSettingsBean
import com.valtavo.vpn.configuration.entities.UsersBean
import com.valtavo.vpn.configuration.entities.VnextBean
import com.valtavo.vpn.configuration.entities.XhttpSettingsBean
import com.valtavo.vpn.configuration.entities.XrayConfig

/**
 * Keeps no mutable state of its own: every provideXrayConfig call fetches the protocol again and
 * builds a new string, so repeated calls can pick different branches if the repository's protocol
 * changes.
 */
class XrayConfigProvider(
    val logger: Logger,
    private val gson: Gson,
    val portProvider: ThreadFactoryProvider,
    private val repository: ServerRepository
) {

    /**
     * Used as the logger tag only for the two branch entry markers; all other messages use the
     * "log.config" tag.
     */
    val tag = XrayConfigProvider::class.java.simpleName

    /**
     * Returns Success with the full config JSON, or Failure(NoServerForProtocol) when the link
     * needed by the chosen branch is absent or malformed. Only Protocol.WS selects the WebSocket
     * path; every other protocol value, including null, builds VLESS.
     */
    suspend fun provideXrayConfig(serverInfo: ServerInfo): Result<String, AppFailure> {
        val connectionId = serverInfo.connectionId
        val connectionConfig = serverInfo.config
        val server = connectionConfig.server
        val velvetUrl = connectionConfig.velvetUrl
        val wiskiUrl = connectionConfig.wiskiUrl

        // A failed fetch becomes null through getOrNull, and null falls into the else branch, so a
        // repository error still yields a VLESS attempt instead of a failure.
        val protocolResult = repository.protocolSource.fetchProtocol()
        val protocol = protocolResult.getOrNull()
        val protocolValue = protocol?.name ?: "null"
        val zoneId = connectionId.zoneId

        // These flags exist only for the log line below, so the log records whether each link is
        // present without printing the user id held before '@'.
        val hasVelvet = velvetUrl != null && velvetUrl.isNotBlank()
        val hasWiski = wiskiUrl != null && wiskiUrl.isNotBlank()

        LogUtils.warn(logger, "log.config", "VPN_CONNECT_CONFIG: provideXrayConfig protocol=$protocolValue, zoneId=${connectionId.zoneId}, serverId=${server.serverId}, isVless=${connectionConfig.isVless}" +
                "" +
                "${connectionConfig.label}, hasVelvet=$hasVelvet, hasWiski=$hasWiski")

        return when (protocol) {
            Protocol.WS -> {

                logger.info(tag, "provideXrayConfigWs", null)
                // substringAfter('@') keeps only the part after the user id; if the string has no
                // '@', Kotlin returns the whole string unchanged.
                logger.info("log.config", "server.wiski=${(wiskiUrl?.substringAfter('@') ?: "null")}", null)

                // isNullOrBlank smart-casts wiskiUrl to non-null for the rest of this branch,
                // which lets parseWiski and substringAfter below use it directly.
                if (wiskiUrl.isNullOrBlank()) {
                    val message = "Wiski URL is missing, legacy WS config is disabled: " +
                        "zoneId=${zoneId}, serverId=${server.serverId}"
                    logger.error("log.config", message, null)
                    return Failure(NoServerForProtocol.INSTANCE)
                }

                // parseWiski returns null for any structural problem (no '@', empty id, no ':'
                // port separator, non-numeric port, blank address, bad percent escape), so all of
                // these map to the same failure.
                val params = parseWiski(wiskiUrl)
                if (params == null) {
                    val message = "Wiski URL parse failed, legacy WS config is disabled: " +
                        "zoneId=${zoneId}, serverId=${server.serverId}, url=${wiskiUrl.substringAfter('@')}"
                    logger.error("log.config", message, null)
                    return Failure(NoServerForProtocol.INSTANCE)
                }

                val config = buildXrayConfigForWebSocket(
                    host = params.host,
                    port = params.port,
                    address = params.address,
                    uuid = params.id,
                    flow = params.flow,
                    network = params.network,
                    security = params.security,
                    path = params.path,
                )

                logger.info("log.config", "Xray config: WS", null)
                logger.info("log.config", "Xray address: ${params.address}, path: ${params.path}", null)

                // The id is replaced with "***" before any further text changes, so the logged
                // copy never holds the user id. Only this copy is altered; the config returned
                // below is untouched.
                val message = (config.replace(params.id, "***")
                )
                    .replace(Regex(""), " ")
                    .trim()

                logger.info("log.config", "Provided Xray config - $message", null)

                // Returns the unmasked config, since the masked text is for logging only.
                Success(config)
            }
            else -> {

                // Reached for every protocol other than WS, including a null protocol when
                // fetchProtocol failed.
                logger.info(tag, "provideXrayConfigVless", null)
                logger.info("log.config", "server.velvet=${(velvetUrl?.substringAfter('@') ?: "null")}", null)

                if (velvetUrl.isNullOrBlank()) {
                    val message = "Velvet URL is missing, legacy VLESS config is disabled: " +
                            "zoneId=$zoneId, serverId=${server.serverId}"
                    logger.error("log.config", message, null)
                    return Failure(NoServerForProtocol.INSTANCE)
                }

                // Passes connectionConfig.velvetUrl rather than the local velvetUrl; both hold the
                // same value, which the blank check above has already accepted.
                val velvetParams = parseVelvet(connectionConfig.velvetUrl)
                if (velvetParams == null) {
                    val message = "Velvet URL parse failed, legacy VLESS config is disabled: " +
                            "zoneId=$zoneId, serverId=${server.serverId}, url=${velvetUrl.substringAfter('@')}"
                    logger.error("log.config", message, null)
                    return Failure(NoServerForProtocol.INSTANCE)
                }

                val message = "Velvet connection params (from velvet URL):\n" +
                        "  zoneId=$zoneId, serverId=${server.serverId}\n" +
                        "  address=${velvetParams.address}, port=${velvetParams.port}\n" +
                        "${velvetParams.realitySni}, flow=${velvetParams.flow}\n"
                logger.info("log.config", message, null)

                // SNI falls back to the server address: with no "sni" query parameter, realitySni
                // is "" and the address itself becomes the TLS or reality server name.
                val serverName = velvetParams.realitySni.ifBlank { velvetParams.address }

                // The two game names come from different objects (serverInfo.game and
                // connectionConfig.game); if either one matches, the builder adds the extra
                // routing section.
                val config = buildXrayConfigForVless(
                    address = velvetParams.address,
                    port = velvetParams.port,
                    uuid = velvetParams.id,
                    serverName = serverName,
                    flow = velvetParams.flow,
                    network = velvetParams.network,
                    headerType = velvetParams.headerType,
                    security = velvetParams.security,
                    realityFp = velvetParams.realityFp,
                    realityPbk = velvetParams.realityPbk,
                    realitySid = velvetParams.realitySid,
                    path = velvetParams.path,
                    mode = velvetParams.mode,
                    applicationName = serverInfo.game.name,
                    connectionAppName = connectionConfig.game.name,
                )

                logger.info("log.config", "Xray config: VLESS", null)
                logger.info("log.config", "$serverName", null)

                val logMessage = (config.replace(velvetParams.id, "***")
                        )
                    .replace(Regex(""), " ")
                    .trim()

                logger.info("log.config", "Provided Xray config - $logMessage", null)

                Success(config)
            }
        }
    }

    /**
     * Produces the VLESS config by building beans and serializing them with Gson. The stream
     * settings carry one block per condition: reality settings only when security is "reality",
     * plain TLS settings only when it is "tls", raw header settings only for "tcp" or "raw", and
     * xhttp settings only for "xhttp". Any other security or network value leaves the matching
     * slots null.
     */
    private fun buildXrayConfigForVless(
        address: String,
        port: Int,
        uuid: String,
        serverName: String,
        flow: String,
        network: String,
        headerType: String,
        security: String,
        realityFp: String,
        realityPbk: String,
        realitySid: String,
        path: String,
        mode: String,
        applicationName: String,
        connectionAppName: String,
    ): String {
        // The match is case-insensitive and checks substrings, so any name that contains the fixed
        // text in any letter case counts.
        val isCommonApp = applicationName.contains("roblox", ignoreCase = true)
                || connectionAppName.contains("roblox", ignoreCase = true)

        val logBean = LogBean()
        // Each build call asks portProvider for the local inbound port once, and that port is
        // placed in the single inbound bean.
        val localPort = portProvider.port()

        // Positional arguments are the log bean, the inbound list and the outbound list; the
        // config always has exactly one inbound and one outbound with one vnext entry and one
        // user.
        val xrayConfig = XrayConfig(
            logBean,
            listOf(
                InboundBean(port = localPort, settings = InSettingsBean())
            ),
            listOf(
                OutboundBean(
                    settings = OutSettingsBean(
                        listOf(
                            VnextBean(
                                address,
                                port,
                                listOf(UsersBean(uuid, flow))
                            )
                        )
                    ),
                    streamSettings = StreamSettingsBean(
                        network,
                        security,
                        if (security == "reality") TlsSettingsBean(
                            serverName = serverName,
                            fingerprint = realityFp,
                            publicKey = realityPbk,
                            shortId = realitySid
                        ) else null,
                        if (security == "tls") TlsPlainSettingsBean(
                            serverName = serverName,
                            fingerprint = realityFp
                        ) else null,
                        if (network in listOf("tcp", "raw")) RawSettingsBean(
                            HeaderBean(headerType)
                        ) else null,
                        if (network == "xhttp") XhttpSettingsBean(
                            when {
                                // Normalizes the xhttp path: "ws" becomes "/ws", "" or "  "
                                // becomes "/", and "/ws" is kept as is. A blank mode becomes
                                // "auto".
                                path.isNotBlank() && !path.startsWith("/") -> "/$path"
                                path.isBlank() -> "/"
                                else -> path
                            },
                            if (mode.isBlank()) "auto" else mode
                        ) else null
                    )
                )
            )
        )

        // Gson output is used as the base text; whether null bean fields appear in it depends on
        // how the injected Gson instance is configured.
        val baseConfig = gson.toJson(xrayConfig)

        // dropLast(1) removes the final '}' of the serialized object, and the appended text starts
        // with a comma and ends with '}'. The result therefore stays a single JSON object with
        // "routing" as its last key. This depends on the Gson output ending exactly in '}'. The
        // rules send both tcp and udp to the outbound tagged "proxy".
        return if (isCommonApp) {
            // Для Roblox весь TCP и UDP трафик идёт через прокси: убираем закрывающую скобку и дописываем routing
            baseConfig.dropLast(1).plus(
                """,
              "routing": {
                "domainStrategy": "IPOnDemand",
                "rules": [
                  {
                    "type": "field",
                    "network": "tcp",
                    "outboundTag": "proxy"
                  },
                  {
                    "type": "field",
                    "network": "udp",
                    "outboundTag": "proxy"
                  }
                ]
              }
            }"""
            )
        } else {
            // Names without the match get the plain serialized beans with no routing section.
            baseConfig
        }
    }

    /**
     * Produces the WebSocket config from a text template instead of beans. String values are
     * passed through gson.toJson so that they are quoted and escaped, while the numeric ports are
     * inserted as is. The "host" entry is added to wsSettings only when host is not blank;
     * otherwise wsSettings holds just headers and path.
     */
    private fun buildXrayConfigForWebSocket(
        host: String,                  // Host заголовка
        port: Int,                     // Порт удалённого сервера
        address: String,               // Адрес удалённого сервера
        uuid: String,                  // UUID пользователя
        flow: String,                  // Поток
        network: String,               // Тип сети
        security: String,              // Тип безопасности
        path: String,                  // Путь для WebSocket
    ): String {
        // Локальный порт SOCKS
        val socksPort = portProvider.port()
        // Unlike socksPort, the HTTP inbound port is fixed and is not taken from portProvider;
        // both inbounds listen only on the loopback address.
        val httpPort = 1081

        // Заголовки WS
        val wsHeadersMap = if (host.isNotBlank()) "\"host\": ${gson.toJson(host)}," else ""

        // Формируем JSON строку
        val xrayJson = """
            {
              "log": { "loglevel": "warning" },
              "dns": {
                "queryStrategy": "UseIPv4"
              },
              "inbounds": [
                {
                  "listen": "127.0.0.1",
                  "port": $socksPort,
                  "protocol": "socks",
                  "settings": {
                    "auth": "noauth",
                    "udp": true
                  },
                  "sniffing": {
                    "enabled": true,
                    "destOverride": ["http", "tls", "quic"],
                    "routeOnly": true
                  },
                  "tag": "socks-in"
                },
                {
                  "listen": "127.0.0.1",
                  "port": $httpPort,
                  "protocol": "http",
                  "settings": {
                    "auth": "noauth",
                    "udp": true
                  },
                  "sniffing": {
                    "enabled": true,
                    "destOverride": ["http", "tls", "quic"],
                    "routeOnly": true
                  },
                  "tag": "http"
                }
              ],
              "outbounds": [
                {
                  "tag": "proxy",
                  "protocol": "vless",
                  "settings": {
                    "vnext": [
                      {
                        "address": ${gson.toJson(address)},
                        "port": $port,
                        "users": [
                          {
                            "id": ${gson.toJson(uuid)},
                            "encryption": "none",
                            "flow": ${gson.toJson(flow)},
                            "level": 8,
                            "security": "auto"
                          }
                        ]
                      }
                    ]
                  },
                  "streamSettings": {
                    "network": ${gson.toJson(network)},
                    "security": ${gson.toJson(security)},
                    "wsSettings": {
                      $wsHeadersMap
                      "headers": {},
                      "path": ${gson.toJson(path)}
                    }
                  }
                },
                {
                  "tag": "direct",
                  "protocol": "freedom"
                },
                {
                  "tag": "block",
                  "protocol": "blackhole"
                }
              ],
              "routing": {
                "domainStrategy": "AsIs",
                "rules": [
                  {
                    "type": "field",
                    "ip": ["127.0.0.0/8", "10.0.0.0/8", "172.16.0.0/12", "192.168.0.0/16"],
                    "outboundTag": "direct"
                  }
                ]
              }
            }
        """.trimIndent()

        // The template goes through trimIndent first, which removes the common leading
        // indentation. Its routing sends loopback and private IPv4 ranges to "direct"; any other
        // traffic falls to Xray's default, the first outbound, "proxy".
        return xrayJson
    }

    /**
     * Holds all fields as non-null strings; parseVelvet has already filled defaults for missing
     * query keys, so the builder never has to deal with nulls.
     */
    private data class VelvetParams(
        val id: String,
        val address: String,
        val port: Int,
        val flow: String,
        val network: String,
        val headerType: String,
        val security: String,
        val realitySni: String,
        val realityFp: String,
        val realityPbk: String,
        val realitySid: String,
        val path: String,
        val mode: String
    )

    private fun parseVelvet(velvetUrl: String?): VelvetParams? {
        if (velvetUrl.isNullOrBlank()) return null

        var remaining = velvetUrl.trim()

        /**
         * The scheme prefix is optional and matched case-insensitively; without it the text is
         * parsed from its first character.
         */
        if (remaining.startsWith("vless://", ignoreCase = true)) {
            remaining = remaining.substring("vless://".length)
        }

        val atIndex = remaining.indexOf('@')
        /**
         * Splits at the first '@'; an index of 0 means an empty id and -1 means no '@', and both
         * reject the link.
         */
        if (atIndex <= 0) return null

        val id = remaining.substring(0, atIndex).trim()
        if (id.isBlank()) return null

        val withoutAt = remaining.substring(atIndex + 1)
        val questionIndex = withoutAt.indexOf('?')

        val hostPortPart: String
        val queryPart: String

        if (questionIndex >= 0) {
            hostPortPart = withoutAt.substring(0, questionIndex)
            queryPart = withoutAt.substring(questionIndex + 1).substringBefore('#')
        } else {
            hostPortPart = withoutAt
            queryPart = ""
        }

        /**
         * Splits at the last ':', so an address that itself contains colons, such as "[::1]:443",
         * keeps "[::1]" (brackets included) as the address.
         */
        val colonIndex = hostPortPart.lastIndexOf(':')
        if (colonIndex < 0) return null

        val address = hostPortPart.substring(0, colonIndex).trim()
        val portStr = hostPortPart.substring(colonIndex + 1).trim()
        /**
         * A port that does not parse as an Int rejects the link. The "?:" also returns from
         * parseVelvet, not just from this expression.
         */
        val port = portStr.toIntOrNull() ?: return null

        if (address.isBlank()) return null

        val queryParams = mutableMapOf<String, String>()
        if (queryPart.isNotBlank()) {
            queryPart.split('&').forEach { param ->
                val eqIndex = param.indexOf('=')
                // Pairs with no '=' or with '=' in the first position (empty key) are skipped, and
                // the rest of the query is still parsed.
                val (key, value) = if (eqIndex > 0) {
                    val k = param.substring(0, eqIndex).trim()
                    val vEncoded = param.substring(eqIndex + 1).trim()

                    // forEach is inline, so this return leaves parseVelvet itself with null: one
                    // bad percent escape rejects the whole link.
                    val v = urlDecode(vEncoded) ?: return null
                    k to v
                } else {
                    null to null
                }
                if (!key.isNullOrBlank() && value != null) {
                    // Keys are case-sensitive, and a repeated key keeps its last value, e.g.
                    // "sni=a&sni=b" stores "b".
                    queryParams[key] = value
                }
            }
        }

        val net = queryParams["type"] ?: "tcp"
        val defaultFlow = if (net == "") "" else ""
        /**
         * With no "security" parameter the link is treated as reality, so the builder emits
         * reality settings. Other defaults are type "tcp", headerType "none", fingerprint
         * "chrome", and an empty flow, SNI, public key, short id, path and mode.
         */
        val security = queryParams["security"] ?: "reality"
        val mode = queryParams["mode"].orEmpty()

        return VelvetParams(
            id = id,
            address = address,
            port = port,
            flow = queryParams["flow"] ?: defaultFlow,
            network = net,
            headerType = queryParams["headerType"] ?: "none",
            security = security,
            realitySni = queryParams["sni"].orEmpty(),
            realityFp = queryParams["fp"] ?: "chrome",
            realityPbk = queryParams["pbk"].orEmpty(),
            realitySid = queryParams["sid"].orEmpty(),
            path = queryParams["path"].orEmpty(),
            mode = mode
        )
    }

    /**
     * Decodes %XX escapes into raw bytes and encodes every other character as UTF-8, then decodes
     * the whole buffer as UTF-8 once. Multi-byte escapes such as "%C3%A9" therefore join into one
     * character. '+' is kept as a literal plus sign. The buffer of three bytes per input character
     * covers the largest case.
     */
    private fun urlDecode(s: String): String? {
        // Один символ UTF-8 занимает до трёх байт
        val out = ByteArray(s.length * 3)
        var i = 0
        var j = 0

        while (i < s.length) {
            val c = s[i]
            when (c) {
                '%' -> {
                    // An escape needs two more characters after '%'; a string ending in "%" or
                    // "%2" returns null.
                    if (i + 2 < s.length) {
                        val h1 = s[i + 1].hexToValue() ?: return null
                        val h2 = s[i + 2].hexToValue() ?: return null
                        // The first hex digit is the high nibble: "%2F" gives (2 shl 4) + 15 = 47,
                        // the byte for '/'.
                        out[j++] = ((h1 shl 4) + h2).toByte()
                        i += 3
                    } else {
                        return null
                    }
                }

                else -> {
                    val bytes = c.toString().toByteArray(Charsets.UTF_8)
                    for (b in bytes) {
                        out[j++] = b
                    }
                    i++
                }
            }
        }

        // Only the j bytes written are decoded. Byte sequences that are not valid UTF-8 become
        // replacement characters rather than causing an error.
        return String(out.copyOf(j), Charsets.UTF_8)
    }

    /**
     * Same link fields as VelvetParams, minus the reality, header and xhttp options, plus the
     * WebSocket host.
     */
    private data class WsParams(
        val id: String,
        val address: String,
        val port: Int,
        val flow: String,
        val network: String,    // Тип сети
        val host: String,        // Host заголовка
        val path: String,        // Путь для WebSocket
        val security: String     // Тип безопасности
    )

    /**
     * Uses the same link grammar and rejection rules as parseVelvet but different defaults. A
     * missing "type" leaves network empty rather than "tcp", path defaults to "/", security to
     * "none", and flow and host to empty.
     */
    private fun parseWiski(wiskiUrl: String?): WsParams? {
        if (wiskiUrl.isNullOrBlank()) return null

        var remaining = wiskiUrl.trim()

        if (remaining.startsWith("vless://", ignoreCase = true)) {
            remaining = remaining.substring("vless://".length)
        }

        val atIndex = remaining.indexOf('@')
        if (atIndex <= 0) return null

        val id = remaining.substring(0, atIndex).trim()
        if (id.isBlank()) return null

        val withoutAt = remaining.substring(atIndex + 1)
        val questionIndex = withoutAt.indexOf('?')

        val hostPortPart: String
        val queryPart: String

        if (questionIndex >= 0) {
            hostPortPart = withoutAt.substring(0, questionIndex)
            queryPart = withoutAt.substring(questionIndex + 1).substringBefore('#')
        } else {
            hostPortPart = withoutAt
            queryPart = ""
        }

        val colonIndex = hostPortPart.lastIndexOf(':')
        if (colonIndex < 0) return null

        val address = hostPortPart.substring(0, colonIndex).trim()
        val portStr = hostPortPart.substring(colonIndex + 1).trim()
        val port = portStr.toIntOrNull() ?: return null

        if (address.isBlank()) return null

        val queryParams = mutableMapOf<String, String>()
        if (queryPart.isNotBlank()) {
            queryPart.split('&').forEach { param ->
                val eqIndex = param.indexOf('=')
                // Unlike parseVelvet, a pair such as "=%G1" with an empty key is still decoded
                // here, so its bad escape rejects the link, even though a blank key is never
                // stored.
                val (key, value) = if (eqIndex >= 0) {
                    val k = param.substring(0, eqIndex).trim()
                    val vEncoded = param.substring(eqIndex + 1).trim()

                    val v = urlDecode(vEncoded) ?: return null
                    k to v
                } else {
                    null to null
                }

                if (!key.isNullOrBlank() && value != null) {
                    queryParams[key] = value
                }
            }
        }

        /**
         * network is copied as is into the template's "network" field, so a link without "type"
         * produces an empty network string there.
         */
        return WsParams(
            id = id,
            address = address,
            port = port,
            flow = queryParams["flow"].orEmpty(),
            network = queryParams["type"].orEmpty(),
            host = queryParams["host"].orEmpty(),
            path = queryParams["path"] ?: "/",
            security = queryParams["security"] ?: "none"
        )
    }

}
