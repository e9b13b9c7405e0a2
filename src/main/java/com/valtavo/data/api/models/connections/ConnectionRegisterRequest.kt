/*
 * Request body for registering a device connection: email, device id, device name and user
 * metadata. The two device fields are serialized under snake_case keys through Json.
 */
package com.valtavo.data.api.models.connections

import com.valtavo.data.api.models.feedback.FeedbackUserInfoApiModel
import serialization.Json

class ConnectionRegisterRequest(
    val email: String,
    @field:Json("device_id")
    val deviceId: String,
    @field:Json("device_name")
    val deviceName: String,
    val metadata: FeedbackUserInfoApiModel,
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectionRegisterRequest) return false

        if (email != other.email) return false
        if (deviceId != other.deviceId) return false
        if (deviceName != other.deviceName) return false
        // Metadata is compared with FeedbackUserInfoApiModel's own equals.
        if (metadata != other.metadata) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same four fields that equals compares, in order, with multiplier 31, so
        // equal requests get equal hashes.
        var result = email.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + deviceName.hashCode()
        result = 31 * result + metadata.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConnectionRegisterRequest(email=$email, deviceId=$deviceId, deviceName=$deviceName, metadata=$metadata)"
    }
}
