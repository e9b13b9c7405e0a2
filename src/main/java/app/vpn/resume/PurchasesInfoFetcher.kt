/*
 * Turns the billing manager's purchase query into a list of PurchaseInfoModel values, one per
 * returned purchase, and hands a failed query back unchanged. Each call logs and queries afresh,
 * and nothing is kept between calls.
 */
package app.vpn.resume

import app.billing2.PlayBillingManager
import logging.Logger
import billing.model.PurchaseInfoModel
import result.Result

class PurchasesInfoFetcher(
    private val logger: Logger,
    private val billing: PlayBillingManager,
) {
    private val tag = PurchasesInfoFetcher::class.java.simpleName

    suspend fun getPurchasesInfo(): Result<List<PurchaseInfoModel>> {
        logger.log(tag, "getPurchasesInfo", null)

        // The nine purchase fields are passed by position, so their order must follow the
        // PurchaseInfoModel constructor. An empty purchase list gives Success with an empty list.
        return when (val purchaseResult = billing.queryPurchases()) {
            is Result.Success -> Result.Success(
                purchaseResult.value.map { purchaseData ->
                    PurchaseInfoModel(
                        purchaseData.purchase.purchaseTime,
                        purchaseData.purchase.purchaseState,
                        purchaseData.purchase.purchaseToken,
                        purchaseData.purchase.developerPayload,
                        purchaseData.purchase.isAcknowledged,
                        purchaseData.purchase.isAutoRenewing,
                        purchaseData.purchase.orderId,
                        purchaseData.purchase.quantity,
                        purchaseData.purchase.signature
                    )
                }
            )
            is Result.Failure -> purchaseResult
        }
    }
}
