/*
 * Holds a user's id, email, activity and premium status fields.
 */
package com.valtavo.data.storage.models

data class UsersMeData(
    val id: Int,
    val email: String,
    val isActive: Boolean,
    val isPremium: Boolean,
    val premiumUntil: String,
    val premiumDays: Long
)
