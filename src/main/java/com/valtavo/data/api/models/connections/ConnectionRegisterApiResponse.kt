/*
 * Holds the nullable message and error of a connection-register API response, with value equality
 * over both fields.
 */
package com.valtavo.data.api.models.connections

class ConnectionRegisterApiResponse {
    var message: String? = null
        /**
         * The private setters mean code outside this class cannot assign these fields.
         */
        private set
    var error: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectionRegisterApiResponse) return false

        if (message != other.message) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so two responses with both fields null are equal and both hash
        // to 0.
        var result = message?.hashCode() ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ConnectionRegisterApiResponse(message=$message, error=$error)"
}
