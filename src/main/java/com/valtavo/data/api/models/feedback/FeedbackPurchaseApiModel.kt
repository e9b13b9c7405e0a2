/*
 * Firestore form of one purchase in a feedback report.
 */
package com.valtavo.data.api.models.feedback

import com.google.firebase.firestore.PropertyName

data class FeedbackPurchaseApiModel(
    val purchaseTime: Long,
    val purchaseState: Int,
    val purchaseToken: String,
    val developerPayload: String,
    @get:PropertyName("isAcknowledged")
    @set:PropertyName("isAcknowledged")
    var isAcknowledged: Boolean,
    @get:PropertyName("isAutoRenewing")
    @set:PropertyName("isAutoRenewing")
    var isAutoRenewing: Boolean,
    val orderId: String?,
    val quantity: Int,
    val signature: String,
)
