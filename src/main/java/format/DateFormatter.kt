package format

import android.content.Context
import android.util.Base64
import com.google.gson.Gson
import com.valtavo.data.repositories.EncryptedPayload
import com.valtavo.onesvpn.R
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts the zones config the backend sends and the app bundles: Base64 of the JSON envelope
 * {iv, value, mac}, AES-256-CBC with the HMAC-SHA256 checked first, the same scheme as a personal
 * server code. The key is the Base64 config_key setting.
 */
class DateFormatter(private val key: ByteArray) {

    constructor(context: Context) : this(Base64.decode(context.getString(R.string.config_key), Base64.DEFAULT))

    /** The plain text; throws IllegalArgumentException when the MAC does not match. */
    fun decrypt(s: String): String {
        val envelope = String(Base64.decode(s.trim(), Base64.DEFAULT), StandardCharsets.UTF_8)
        val payload = Gson().fromJson(envelope, EncryptedPayload::class.java)
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
        val expected = mac.doFinal((payload.initializationVector + payload.cipherText).toByteArray(StandardCharsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
        require(expected.equals(payload.messageAuthCode, ignoreCase = true)) { "config MAC mismatch" }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(key, "AES"),
            IvParameterSpec(Base64.decode(payload.initializationVector, Base64.DEFAULT)),
        )
        return String(cipher.doFinal(Base64.decode(payload.cipherText, Base64.DEFAULT)), StandardCharsets.UTF_8)
    }
}
