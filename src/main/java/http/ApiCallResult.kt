package http

import com.google.gson.annotations.SerializedName

/** The backend's answer to a zones request: the config, encrypted. */
data class ApiCallResult(@SerializedName("data") val data: String)
