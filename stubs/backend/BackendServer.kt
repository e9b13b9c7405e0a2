package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Stands in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 that
 * serves the endpoints the app's network.ConnectionApi calls, from its own state, read from a
 * data file (stubs/backend/backend.json: the zones config, the segments it knows, the users and
 * their login keys):
 * - GET get_zones_encrypted_a?segment=S: {"data": the zones config encrypted with the config key
 *   the way the app decrypts it}; segment_applied is true when S is one of the known segments;
 * - GET api/users/me (Authorization: a login key): the user with that key, else 401;
 * - POST api/connections/register (Authorization: the app's token; body: the connection): the
 *   connection is recorded for a known user's email, else 404.
 */
class BackendServer(dataFile: File, private val key: ByteArray) : AutoCloseable {

    private val gson = Gson()
    private val state: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val segments: Set<String> = state.getAsJsonArray("segments").map { it.asString }.toSet()
    private val users: Map<String, JsonObject> =
        state.getAsJsonArray("users").map { it.asJsonObject }.associateBy { it["code"].asString }

    /** Every connection registered so far, as the app sent it. */
    val registeredConnections: MutableList<JsonObject> = CopyOnWriteArrayList()

    private lateinit var server: HttpServer

    val baseUrl: String
        get() = "http://127.0.0.1:${server.address.port}/"

    /** Starts serving on the port (0 picks a free one). */
    fun start(port: Int = 0): BackendServer {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/get_zones_encrypted_a") { exchange -> exchange.use { zones(it) } }
        server.createContext("/api/users/me") { exchange -> exchange.use { usersMe(it) } }
        server.createContext("/api/connections/register") { exchange -> exchange.use { register(it) } }
        server.start()
        return this
    }

    override fun close() = server.stop(0)

    private fun zones(exchange: HttpExchange) {
        val segment = query(exchange)["segment"]
        val config = state.getAsJsonObject("zones_config").deepCopy()
        config.addProperty("segment_applied", segment != null && segment in segments)
        reply(exchange, 200, JsonObject().apply { addProperty("data", encrypt(gson.toJson(config))) })
    }

    private fun usersMe(exchange: HttpExchange) {
        val code = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        val user = users[code]?.deepCopy()?.apply { remove("code") }
        if (user == null) reply(exchange, 401, error("unauthorized")) else reply(exchange, 200, user)
    }

    private fun register(exchange: HttpExchange) {
        if (exchange.requestMethod != "POST") return reply(exchange, 405, error("method not allowed"))
        if (exchange.requestHeaders.getFirst("Authorization").isNullOrBlank()) return reply(exchange, 401, error("unauthorized"))
        val body = JsonParser.parseString(exchange.requestBody.readBytes().toString(StandardCharsets.UTF_8)).asJsonObject
        val email = body["email"]?.asString
        if (users.values.none { it["email"].asString == email }) return reply(exchange, 404, error("unknown user"))
        registeredConnections += body
        reply(exchange, 200, JsonObject().apply { addProperty("message", "registered") })
    }

    /** Base64 of {iv, value, mac}: AES-256-CBC of the text, HMAC-SHA256 over the Base64 IV and value. */
    fun encrypt(text: String): String {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        val ivText = Base64.getEncoder().encodeToString(iv)
        val value = Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray(StandardCharsets.UTF_8)))
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
            .doFinal((ivText + value).toByteArray(StandardCharsets.UTF_8)).joinToString("") { "%02x".format(it) }
        val envelope = JsonObject().apply {
            addProperty("iv", ivText)
            addProperty("value", value)
            addProperty("mac", mac)
        }
        return Base64.getEncoder().encodeToString(gson.toJson(envelope).toByteArray(StandardCharsets.UTF_8))
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    private fun error(message: String) = JsonObject().apply { addProperty("error", message) }

    private fun reply(exchange: HttpExchange, code: Int, body: JsonObject) {
        val bytes = gson.toJson(body).toByteArray(StandardCharsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
