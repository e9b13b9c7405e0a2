/*
 * Turns a pasted share code into a stored record and later into a connectable server entry.
 * importTorreRia runs the code through decryptServerData, which checks an HMAC-SHA256 tag and then
 * AES-CBC decrypts a JSON payload, and then through parseTorreRia, which keeps the "velvet" and
 * "wiski" vless links. It then saves the result through remoteSource. The other suspend methods
 * read, stamp or delete that single saved record, and toServerProfile maps it to a ServerEntry by
 * way of parseVlessLink. Every public suspend method logs any exception and returns
 * Failure(AppError.GENERAL), so callers never see a throw.
 */
package com.valtavo.data.repositories

import android.util.Base64
import base.BaseRepository
import com.valtavo.R
import com.valtavo.data.storage.models.TorreRiaData
import app.utils.hexToValue as hexDigitValue
import errors.AppError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.location.ServerTag
import logging.Logger
import zone.ServerNode
import app.vpn2.VpnServerLocationEntity as ServerTitle
import com.valtavo.data.models.Timestamp
import resources.ResourceProvider
import result.Failure
import result.Success
import com.valtavo.data.models.ConnectionId
import zone.ServerEntry
import vpnzone.ZoneLocation as ServerLoad
import vpnzone.ZoneNetwork as ServerLocation
import source.RemoteSource
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class TorreRiaRepository(
    logger: Logger,
    private val remoteSource: RemoteSource,
    private val gson: com.google.gson.Gson,
    private val appContext: ResourceProvider
) : BaseRepository(
    logger,
    2
) {
    /**
     * Any failure makes the whole import fail and nothing is saved: a blank code, bad Base64 or
     * JSON, a MAC mismatch, a decrypt error, or links that don't parse.
     */
    suspend fun importTorreRia(encryptedCode: String) = try {
        val decrypted = decryptServerData(encryptedCode)
        // The creation time is the import time, replacing the null set by parseTorreRia.
        val torreRia = parseTorreRia(decrypted).withCreatedAtMillis(System.currentTimeMillis())
        // The save runs on the IO dispatcher. This is the only write that adds a record; the only
        // other write re-saves an existing record with a timestamp.
        withContext(Dispatchers.IO) {
            remoteSource.saveTorreRia(torreRia)
        }
        Success(Unit)
    } catch (e: Exception) {
        logger.error(tag, "importTorreRia: failed", e)
        Failure(AppError.GENERAL)
    }

    /**
     * With no saved record this returns Success(null) and not a failure. If the stored links break
     * parseTorreRia's rules, toServerProfile throws and this returns a Failure.
     */
    suspend fun getTorreRiaZone() = try {
        Success(remoteSource.getTorreRia()?.toServerProfile())
    } catch (e: Exception) {
        logger.error(tag, "getTorreRiaZone: failed", e)
        Failure(AppError.GENERAL)
    }

    /**
     * Only checks that a record exists; it does not check that its links still parse.
     */
    suspend fun hasTorreRia() = try {
        Success(remoteSource.getTorreRia() != null)
    } catch (e: Exception) {
        logger.error(tag, "hasTorreRia: failed", e)
        Failure(AppError.GENERAL)
    }

    suspend fun getTorreRiaCreatedAtMillis() = try {
        // With no saved record the result is Success(null). After the first call stamps a record,
        // later calls return that same stored value.
        val createdAtMillis = remoteSource.getTorreRia()?.let { torreRia ->
            // Older entries have no creation time; stamp them now and persist it.
            torreRia.createdAtMillis ?: run {
                val timestamp = System.currentTimeMillis()
                val upgraded = torreRia.withCreatedAtMillis(timestamp)
                withContext(Dispatchers.IO) {
                    remoteSource.saveTorreRia(upgraded)
                }
                timestamp
            }
        }
        Success(createdAtMillis)
    } catch (e: Exception) {
        logger.error(tag, "getTorreRiaCreatedAtMillis: failed", e)
        Failure(AppError.GENERAL)
    }

    suspend fun deleteTorreRia() = try {
        withContext(Dispatchers.IO) {
            remoteSource.deleteTorreRia()
        }
        Success(Unit)
    } catch (e: Exception) {
        logger.error(tag, "deleteTorreRia: failed", e)
        Failure(AppError.GENERAL)
    }

    fun decryptServerData(encryptedCode: String): String {
        val obfuscated = encryptedCode.trim().removePrefix("ones://")
        require(obfuscated.isNotBlank())
        // Base64.decode throws IllegalArgumentException on malformed input.
        val outer = String(Base64.decode(obfuscated, Base64.DEFAULT), StandardCharsets.UTF_8)
        val payload = gson.fromJson(outer, EncryptedPayload::class.java)
        // The shared AES/HMAC key is the XOR of the two masks.
        val keyBytes = ByteArray(32) { index ->
            (maskB[index] xor maskA[index]).toByte()
        }
        // The MAC covers the Base64 IV followed by the Base64 cipher text.
        val authPayload = payload.initializationVector + payload.cipherText
        // The same 32-byte key serves as both the HMAC key and the AES-256 key.
        val authMac = Mac.getInstance("HmacSHA256").apply {
            init(SecretKeySpec(keyBytes, "HmacSHA256"))
        }
        val actualMac = authMac.doFinal(authPayload.toByteArray(StandardCharsets.UTF_8))
        // Each MAC byte becomes two lowercase hex digits, so the 32-byte digest becomes 64
        // characters.
        val actualHex = actualMac.joinToString("") { "%02x".format(it) }
        // A mismatch throws here, so tampered or wrongly keyed input never reaches the cipher.
        require(actualHex.equals(payload.messageAuthCode, ignoreCase = true))
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        val key = SecretKeySpec(keyBytes, "AES")
        // The IV must decode to 16 bytes, the AES block size, or cipher.init throws.
        val iv = IvParameterSpec(Base64.decode(payload.initializationVector, Base64.DEFAULT))
        cipher.init(Cipher.DECRYPT_MODE, key, iv)
        // A wrong key or IV usually shows up here as a padding exception.
        val plainBytes = cipher.doFinal(Base64.decode(payload.cipherText, Base64.DEFAULT))
        return String(plainBytes, StandardCharsets.UTF_8)
    }

    /**
     * Both keys are optional and each is trimmed; a missing key or a blank string counts as
     * absent.
     */
    fun parseTorreRia(decryptedJson: String): TorreRiaData {
        val root = gson.fromJson(decryptedJson, com.google.gson.JsonObject::class.java)
        val velvetLink = root["velvet"]?.asString?.trim()?.takeIf { it.isNotBlank() }
        val wiskiLink = root["wiski"]?.asString?.trim()?.takeIf { it.isNotBlank() }
        // At least one link must be present, and each link that is present must parse, or require
        // throws IllegalArgumentException.
        require(velvetLink != null || wiskiLink != null)
        require(velvetLink == null || parseVlessLink(velvetLink) != null)
        require(wiskiLink == null || parseVlessLink(wiskiLink) != null)
        return TorreRiaData(
            velvet = velvetLink,
            wiski = wiskiLink,
            createdAtMillis = null
        )
    }

    /**
     * When both accessToken and refreshToken are set, accessToken's link supplies the address,
     * uuid and query parameters.
     */
    fun TorreRiaData.toServerProfile(): ServerEntry {
        // parseTorreRia guarantees one link is present, so the empty fallback only fails if
        // stored data breaks that rule.
        val accessLink = accessToken ?: refreshToken.orEmpty()
        // Throws IllegalStateException; getTorreRiaZone turns it into Failure(GENERAL).
        val vless = parseVlessLink(accessLink) ?: error("Required value was null.")
        // The title is "!" followed by the emoji string resource.
        val emoji = appContext.context.getString(R.string.personal_server_emoji)
        val title = "!$emoji"
        // The connection id is fixed, so there is only ever one such entry.
        val connection = ConnectionId("personal_server")
        // Query keys map as follows: sni and sid keep their names, pbk becomes publicKey and path
        // becomes wsPath. A missing key becomes an empty string.
        val location = ServerLocation(
            ip = vless.address,
            uuid = vless.uuid,
            sni = vless.params["sni"].orEmpty(),
            sid = vless.params["sid"].orEmpty(),
            publicKey = vless.params["pbk"].orEmpty(),
            wsPath = vless.params["path"].orEmpty()
        )
        // The entry has exactly one node, with a fixed id. Its isVless and isWs flags follow which
        // tokens are non-null, so both can be true.
        return ServerEntry(
            connectionId = connection,
            location = location,
            tags = setOf(ServerTag.GLOBAL, ServerTag.RU),
            isFree = true,
            load = ServerLoad(title, "\uD83D\uDD10"),
            groupName = null,
            servers = listOf(
                ServerNode(
                    id = Timestamp(1L),
                    ip = vless.address,
                    location = ServerTitle(
                        title,
                        "\uD83D\uDD10",
                        title
                    ),
                    domain = vless.address,
                    isVless = accessToken != null,
                    isWs = refreshToken != null,
                    velvet = accessToken,
                    wiski = refreshToken
                )
            )
        )
    }

    fun parseVlessLink(rawVless: String): VlessUrl? {
        val value = rawVless.trim().removePrefix("vless://")
        val atIndex = value.indexOf('@')
        // A value of zero or less means there is no '@', or there is nothing before it.
        if (atIndex <= 0) return null
        val uuid = value.substring(0, atIndex).trim().ifBlank { return null }
        val endpoint = value.substring(atIndex + 1)
        val queryIndex = endpoint.indexOf('?')
        val hostPort = if (queryIndex >= 0) endpoint.substring(0, queryIndex) else endpoint
        val queryPart = if (queryIndex >= 0) {
            endpoint.substring(queryIndex + 1).substringBefore('#')
        } else {
            ""
        }
        // The last colon is used, so "[::1]:443" yields address "[::1]" and port 443.
        val separator = hostPort.lastIndexOf(':')
        if (separator < 0) return null
        val address = hostPort.substring(0, separator).trim().ifBlank { return null }
        val port = hostPort.substring(separator + 1).trim().toIntOrNull() ?: return null
        return VlessUrl(
            uuid = uuid,
            address = address,
            port = port,
            params = parseQueryParams(queryPart) ?: return null
        )
    }

    // Returns null when any value carries a malformed percent escape.
    private fun parseQueryParams(value: String): Map<String, String>? {
        // A blank query gives an empty map, so a link without '?' can still parse.
        if (value.isBlank()) return emptyMap()
        return value.split('&')
            .mapNotNull { part ->
                val index = part.indexOf('=')
                // Parts with no '=' are skipped without error.
                if (index < 0) return@mapNotNull null
                val key = part.substring(0, index).trim()
                val rawValue = part.substring(index + 1).trim()
                // This return leaves parseQueryParams itself, not just the lambda, so one bad
                // value nulls the whole map and parseVlessLink returns null.
                val decoded = decodeUrlComponent(rawValue) ?: return null
                // Blank keys are dropped. For duplicate keys, toMap keeps the last value.
                if (key.isBlank()) null else key to decoded
            }
            .toMap()
    }

    private fun decodeUrlComponent(value: String): String? {
        // Each char encodes to at most three UTF-8 bytes and each escape adds one byte, so this
        // buffer is never overrun.
        val bytes = ByteArray(value.length * 3)
        var index = 0
        var byteIndex = 0
        while (index < value.length) {
            when (val char = value[index]) {
                '%' -> {
                    // An escape needs two more characters; a trailing "%" or "%4" returns null.
                    if (index + 2 >= value.length) return null
                    val high = value[index + 1].hexDigitValue() ?: return null
                    val low = value[index + 2].hexDigitValue() ?: return null
                    // For example, "%2F" gives (2 shl 4) + 15 = 47. Consecutive escapes such as
                    // "%C3%A9" build one multi-byte UTF-8 sequence.
                    bytes[byteIndex++] = ((high shl 4) + low).toByte()
                    index += 3
                }

                else -> {
                    // Other characters, '+' included, are copied as their UTF-8 bytes, so '+' is
                    // not turned into a space.
                    val charBytes = char.toString().toByteArray(StandardCharsets.UTF_8)
                    charBytes.copyInto(bytes, byteIndex)
                    byteIndex += charBytes.size
                    index += 1
                }
            }
        }
        // Only the filled part of the buffer is decoded. Invalid UTF-8 becomes replacement
        // characters rather than an error.
        return String(bytes.copyOf(byteIndex), StandardCharsets.UTF_8)
    }

    /**
     * Each array needs at least 32 entries, because decryptServerData reads indices 0 to 31;
     * toByte keeps only the low 8 bits of each XOR.
     */
    companion object {
        // Placeholder key masks; XORed together they form the AES/HMAC key.
        @JvmField
        val maskA = IntArray(32)

        @JvmField
        val maskB = IntArray(32)
    }
}
