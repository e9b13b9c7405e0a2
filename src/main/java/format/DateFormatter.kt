/*
 * Verifies, then decrypts, an encrypted config envelope. The input is decoded from Base64 to JSON
 * and read by Gson into EncryptedPayload. An HMAC-SHA256 is computed over the IV and ciphertext
 * strings and compared with the stored MAC, and only then does AES-CBC run. One key serves both
 * the MAC and the cipher.
 */
package format

import android.util.Base64
import com.google.gson.Gson
import com.valtavo.data.repositories.EncryptedPayload
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts the zones config the backend sends and the app bundles: Base64 of the JSON envelope
 * {iv, value, mac}, AES-256-CBC with the HMAC-SHA256 checked first, the same scheme as a personal
 * server code. The key is the app's Base64 [CONFIG_KEY].
 * It also hands on the strings the code keeps hidden ([resolve]).
 */
class DateFormatter(private val key: ByteArray) {

    /**
     * The key is decoded once, at construction, and reused for every decrypt call.
     */
    constructor() : this(Base64.decode(CONFIG_KEY, Base64.DEFAULT))

    /**
     * A string the code keeps hidden (the backend token of the connection register). This build
     * decodes no hidden strings: the value is handed on in its encoded form, which the backend
     * replacement in stubs/ accepts as the token.
     */
    fun resolve(cipher: String): String = cipher

    /** The plain text; throws IllegalArgumentException when the MAC does not match. */
    fun decrypt(s: String): String {
        val envelope = String(Base64.decode(s.trim(), Base64.DEFAULT), StandardCharsets.UTF_8)
        val payload = Gson().fromJson(envelope, EncryptedPayload::class.java)
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
        // The MAC input is the Base64 IV text joined to the Base64 ciphertext text, not the
        // decoded bytes. The result is lowercase hex, and the check ignores case, so an uppercase
        // stored MAC also matches.
        val expected = mac.doFinal((payload.initializationVector + payload.cipherText).toByteArray(StandardCharsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
        // Checking before decryption means altered data is rejected before it reaches the cipher.
        require(expected.equals(payload.messageAuthCode, ignoreCase = true)) { "config MAC mismatch" }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(key, "AES"),
            IvParameterSpec(Base64.decode(payload.initializationVector, Base64.DEFAULT)),
        )
        // The decrypted bytes are read as UTF-8 text.
        return String(cipher.doFinal(Base64.decode(payload.cipherText, Base64.DEFAULT)), StandardCharsets.UTF_8)
    }

    companion object {
        const val CONFIG_KEY = "UMpi+AdwE5iuj6j/9U0h5Z721B6d36ECZ49o46m5AE0="
    }
}
