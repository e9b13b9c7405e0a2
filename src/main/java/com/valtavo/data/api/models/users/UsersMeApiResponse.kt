package com.valtavo.data.api.models.users

import com.google.gson.annotations.SerializedName

/** The backend's users/me answer: the profile behind a login key. */
data class UsersMeApiResponse(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("email") val email: String = "",
    @SerializedName("is_active") val isActive: Boolean = false,
    @SerializedName("is_premium") val isPremium: Boolean = false,
    @SerializedName("premium_until") val premiumUntil: String = "",
    @SerializedName("premium_days") val premiumDays: Long = 0,
)
