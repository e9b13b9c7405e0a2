/*
 * Holds the fields of a single purchase record as plain immutable values.
 */
package billing.model

data class PurchaseInfoModel(
    val purchaseTime: Long,
    val purchaseState: Int,
    val purchaseToken: String,
    val developerPayload: String,
    val isAcknowledged: Boolean,
    val isAutoRenewing: Boolean,
    val orderId: String?,
    val quantity: Int,
    val signature: String
)
