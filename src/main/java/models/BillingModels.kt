package models

import com.android.billingclient.api.Purchase

/** One price phase of an offer (a free trial has priceAmountMicros 0). */
data class PricingPhase(
    val priceAmountMicros: Long,
    val formattedPrice: String,
    val priceCurrencyCode: String,
    val billingPeriod: String,
)

/** A base plan of a subscription ("weekly", "monthly", "yearly") and its price phases. */
data class OfferInfo(val basePlanId: String, val pricingPhases: List<PricingPhase>)

/** A subscription product as the store lists it, with the offers the app sells. */
data class ProductInfo(val productId: String, val description: String, val offerDetails: List<OfferInfo>)

/** The base plans that the app asks the store for. */
data class ProductSpec(val basePlanIds: Set<String>)

/** An owned purchase. */
data class PurchaseItem(val purchase: Purchase)

/** What the user chose to buy: a product and one of its base plans. */
data class SubscriptionRequest(val productId: String, val basePlanId: String)
