/*
 * Gson model of an encrypted JSON payload holding iv, value and mac strings plus an optional tag.
 */
package com.valtavo.data.repositories

import com.google.gson.annotations.SerializedName

private data class LaravelEncryptedPayload(
    @field:SerializedName("iv") val iv: String,
    @field:SerializedName("value") val value: String,
    @field:SerializedName("mac") val mac: String,
    @field:SerializedName("tag") val tag: String?
)
