/*
 * Firestore document for a feedback report, in which message is read and written under the
 * a_message field name.
 */
package com.valtavo.data.api.models.feedback

import com.google.firebase.firestore.PropertyName

data class FeedbackApiModel(
    val id: String,
    val email: String,
    @get:PropertyName("a_message")
    @set:PropertyName("a_message")
    var message: String,
    val lastConnection: FeedbackVpnConnectionApiModel?,
    val userInfo: FeedbackUserInfoApiModel,
    val purchases: List<FeedbackPurchaseApiModel>,
    val subscriptions: String,
)
