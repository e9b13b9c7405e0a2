/*
 * Bundles the app, device, locale and connection-count details sent with feedback into one
 * immutable value; being a data class, it gets equality and copy.
 */
package com.valtavo.data.api.models.feedback

data class FeedbackUserInfoApiModel (
    val protocol: String,
    val adsConnector: String,
    val appVersion: String,
    val countOfConnections: Int,
    val countOfSuccessfulTimeoutDisconnections: Int,
    val device: String,
    val osVersion: String,
    val languageCode: String,
    val region: String,
    val hasPremium: Boolean,
    val timeZone: String,
)
