package com.valtavo.data.repositories

import com.google.gson.annotations.SerializedName

/** The envelope of an encrypted value: Base64 IV and cipher text, and the hex HMAC over both. */
data class EncryptedPayload(
    @SerializedName("iv") val initializationVector: String,
    @SerializedName("value") val cipherText: String,
    @SerializedName("mac") val messageAuthCode: String,
)
