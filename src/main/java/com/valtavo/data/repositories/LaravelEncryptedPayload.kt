package com.valtavo.data.repositories

import B8.b_2

/**
 * tag is nullable, so payloads that lack it still bind.
 */
private data class LaravelEncryptedPayload(
    @field:b_2("iv") val iv: String,
    @field:b_2("value") val value: String,
    @field:b_2("mac") val mac: String,
    @field:b_2("tag") val tag: String?
)
