/*
 * Loads subscription plans from the billing service when the view model is created, turns each
 * base plan into a display row and publishes the rows through the state holder. It then handles
 * purchase, back and legal-link actions. The init block runs once per instance, and
 * onPurchaseClicked reuses the productId and offerId from a row built there. A failed load, a
 * successful purchase and a back press all end with close().
 */
package app.factory

import app.billing2.PlayBillingManager as BillingService
import app.di.RepositoryHolder

import androidx.lifecycle.viewModelScope

import app.base.BaseViewModel

import com.velvovik.adapters.exchange.rendering.utils.exposure.a_2
import com.valtavo.R
import com.valtavo.presentation.base.activity.BaseActivity

import itemlist.EmptyItemList
import itemlist.ItemListWrapper

import app.logging.Logger
import app.util.localizeUrl

import models.SubscriptionRequest as SubscriptionId

import timeout.RequestTimeout

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.launch

class SubscriptionViewModel(
    appServicesProvider: RepositoryHolder,
    logger: Logger,
    private val billingService: BillingService,
) : BaseViewModel(appServicesProvider = appServicesProvider, logger = logger) {

    /**
     * The state starts as EmptyItemList and its items are replaced only when loading succeeds.
     */
    val stateHolder = a_2(SubscriptionScreenState(EmptyItemList))
    @JvmField
    val stateLiveData = stateHolder.e

    init {
        viewModelScope.launch {
            // The product query is bounded by RequestTimeout with a limit of 500L, and its outcome
            // goes to mapAll below.
            val queryProductDetailsResult = RequestTimeout.withTimeout(500L) {
                billingService.queryAvailableProducts()
            }

            // Each product's offers are grouped by basePlanId and each group becomes one row;
            // flatten then merges the rows of all products into a single list.
            queryProductDetailsResult.mapAll(
                onSuccess = {
                    logger.d(logTag, "fetchBillingData: success", null)
                    val items = it.map { item ->
                        item.offerDetails.groupBy { offer -> offer.basePlanId }
                            .map { (_, offers) ->
                                // Prefer an offer that has a free pricing phase
                                val offer = offers.firstOrNull { offer ->
                                    offer.pricingPhases.any { pricingPhase -> pricingPhase.priceAmountMicros == 0L }
                                } ?: offers.first()

                                // Only the weekly, monthly and yearly base plans are supported.
                                // Any other id throws inside onSuccess, so no list is published.
                                val plan = when (offer.basePlanId) {
                                    "weekly" -> getString(R.string.subscription_plan_weekly)
                                    "monthly" -> getString(R.string.subscription_plan_monthly)
                                    "yearly" -> getString(R.string.subscription_plan_yearly)
                                    else -> throw Exception("offer with id ${offer.basePlanId} not supported")
                                }

                                // Uses the last pricing phase, so a free first phase is not the
                                // price shown. For example, 4990000 micros with code USD becomes
                                // 4.99, then a non-breaking space, then USD, rounded half up to
                                // two decimals.
                                val price = offer.pricingPhases.last().run {
                                    BigDecimal
                                        .valueOf(priceAmountMicros)
                                        .divide(BigDecimal.valueOf(1000000), 2, RoundingMode.HALF_UP).toString() + "\u00A0" + priceCurrencyCode
                                }

                                // offerId stores the base plan id, which onPurchaseClicked sends
                                // back as basePlanId. Yearly rows are flagged as discounted, and
                                // the weekly row starts selected.
                                SubscriptionItemState(
                                    productId = item.productId,
                                    offerId = offer.basePlanId,
                                    name = plan,
                                    price = price,
                                    discount = offer.basePlanId == "yearly",
                                    selected = offer.basePlanId == "weekly",
                                )
                            }
                    }.flatten()
                    stateHolder.G((stateHolder.c as SubscriptionScreenState).copy(items = ItemListWrapper(items)))
                },
                onFailure = {
                    logger.d(logTag, "fetchBillingData: failure=$it", null)
                    close()
                },
            )


        }
    }

    /**
     * Starts the billing flow for the chosen row on the given activity. Success calls close(),
     * while failure is only logged and leaves the screen open.
     */
    fun onPurchaseClicked(selectedItem: SubscriptionItemState, activity: BaseActivity<*>) {
        viewModelScope.launch {
            billingService.purchaseSubscription(
                activity = activity,
                sub = SubscriptionId(
                    productId = selectedItem.productId,
                    basePlanId = selectedItem.offerId,
                )
            ).mapAll(
                onSuccess = {
                    logger.d(logTag, "onPurchaseClicked: success", null)
                    close()
                },
                onFailure = { logger.d(logTag, "onPurchaseClicked: failure=$it", null) },
            )
        }
    }

    fun onBackPressed() {
        logger.d(logTag, "onBackPressed", null)
        close()
    }

    /**
     * The English policy address is passed through localizeUrl before being sent as an OpenUrl
     * event; onTermsClicked does the same for the terms page.
     */
    fun onPrivacyClicked() {
        logger.d(logTag, "onPrivacyClicked", null)
        sendEvent(OpenUrl(localizeUrl("https://provider.example/en/policy")))
    }

    fun onTermsClicked() {
        logger.d(logTag, "onTermsClicked", null)
        sendEvent(OpenUrl(localizeUrl("https://provider.example/en/terms")))
    }
}
