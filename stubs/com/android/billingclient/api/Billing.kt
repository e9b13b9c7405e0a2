// Stand-in for Google Play Billing (com.android.billingclient, not served by Maven Central). It
// plays a store that takes no payment: its catalog (the products and base plans with their prices)
// is read from catalog.json beside this file, nothing is owned, every purchase flow ends cancelled
// (the user stays unpaid), and only a test's own call can put a purchase into PlayStoreStandIn.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson

class BillingResult private constructor(val responseCode: Int, val debugMessage: String) {
    override fun toString() = "BillingResult(responseCode=$responseCode, debugMessage=$debugMessage)"

    class Builder internal constructor() {
        private var code = 0
        private var message = ""
        fun setResponseCode(code: Int) = apply { this.code = code }
        fun setDebugMessage(message: String) = apply { this.message = message }
        fun build() = BillingResult(code, message)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class Purchase(
    val purchaseToken: String,
    val products: List<String>,
    val purchaseState: Int,
    val orderId: String? = null,
    val purchaseTime: Long = System.currentTimeMillis(),
    val isAutoRenewing: Boolean = true,
    val quantity: Int = 1,
    val developerPayload: String = "",
    val signature: String = "",
) {
    var isAcknowledged: Boolean = false
        internal set

    override fun toString() = "Purchase(products=$products, token=$purchaseToken, state=$purchaseState, acknowledged=$isAcknowledged)"

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

class ProductDetails(
    val productId: String,
    val productType: String,
    val description: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
) {
    class SubscriptionOfferDetails(val basePlanId: String, val offerToken: String, val pricingPhases: PricingPhases)
    class PricingPhases(val pricingPhaseList: List<PricingPhase>)
    class PricingPhase(
        val priceAmountMicros: Long,
        val formattedPrice: String,
        val priceCurrencyCode: String,
        val billingPeriod: String,
    )

    override fun toString() = "ProductDetails(productId=$productId)"
}

class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var token = ""
        fun setPurchaseToken(token: String) = apply { this.token = token }
        fun build() = AcknowledgePurchaseParams(token)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val productDetailsParamsList: List<ProductDetailsParams>) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails, val offerToken: String) {
        class Builder internal constructor() {
            private var details: ProductDetails? = null
            private var token = ""
            fun setProductDetails(details: ProductDetails) = apply { this.details = details }
            fun setOfferToken(token: String) = apply { this.token = token }
            fun build() = ProductDetailsParams(requireNotNull(details) { "ProductDetails is required" }, token)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var list: List<ProductDetailsParams> = emptyList()
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { this.list = list }
        fun build() = BillingFlowParams(list)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var id = ""
            private var type = ""
            fun setProductId(id: String) = apply { this.id = id }
            fun setProductType(type: String) = apply { this.type = type }
            fun build() = Product(id, type)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var list: List<Product> = emptyList()
        fun setProductList(list: List<Product>) = apply { this.list = list }
        fun build() = QueryProductDetailsParams(list)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder internal constructor() {
        private var type = ""
        fun setProductType(type: String) = apply { this.type = type }
        fun build() = QueryPurchasesParams(type)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class PendingPurchasesParams private constructor(val oneTimeProducts: Boolean) {
    class Builder internal constructor() {
        private var oneTime = false
        fun enableOneTimeProducts() = apply { oneTime = true }
        fun build() = PendingPurchasesParams(oneTime)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

/** The store's state: the data file's catalog and no purchases, unless a test puts others in. */
object PlayStoreStandIn {
    val catalog: MutableList<ProductDetails> = mutableListOf()
    val ownedPurchases: MutableList<Purchase> = mutableListOf()

    init {
        reset()
    }

    /** Back to the catalog of catalog.json (on the class path beside this class), with nothing owned. */
    fun reset() {
        catalog.clear()
        catalog += PlayStoreStandIn::class.java.getResourceAsStream("catalog.json")!!.reader()
            .use { Gson().fromJson(it, Array<ProductDetails>::class.java) }
        ownedPurchases.clear()
    }
}

abstract class BillingClient {
    abstract val isReady: Boolean
    abstract fun startConnection(listener: BillingClientStateListener)
    abstract fun endConnection()
    abstract fun isFeatureSupported(feature: String): BillingResult
    abstract fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult
    internal abstract fun acknowledge(params: AcknowledgePurchaseParams): BillingResult
    internal abstract fun productDetails(params: QueryProductDetailsParams): ProductDetailsResult
    internal abstract fun purchases(params: QueryPurchasesParams): PurchasesResult

    object BillingResponseCode {
        const val SERVICE_TIMEOUT = -3
        const val FEATURE_NOT_SUPPORTED = -2
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
        const val NETWORK_ERROR = 12
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object FeatureType {
        const val SUBSCRIPTIONS = "subscriptions"
    }

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        /**
         * The params are ignored, and build never checks that this was called; Play Billing's
         * build throws IllegalArgumentException when pending purchases were not enabled.
         */
        fun enablePendingPurchases(params: PendingPurchasesParams) = apply { }
        fun build(): BillingClient = StandInBillingClient(
            requireNotNull(listener) { "Please provide a valid listener for purchases updates." }
        )
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }
}

private fun result(code: Int, message: String = "") =
    BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

private const val SHEET_SHOWN_MS = 500L

private class StandInBillingClient(private val listener: PurchasesUpdatedListener) : BillingClient() {
    @Volatile
    override var isReady = false
        private set

    override fun startConnection(listener: BillingClientStateListener) {
        // Setup finishes at once on the caller's thread, before startConnection returns, and
        // onBillingServiceDisconnected is never called; Play Billing reports setup later, once its
        // service is bound.
        isReady = true
        listener.onBillingSetupFinished(result(BillingResponseCode.OK))
    }

    override fun endConnection() {
        isReady = false
    }

    /**
     * Only SUBSCRIPTIONS counts as supported here, so any other feature string gets
     * FEATURE_NOT_SUPPORTED even where Play Billing would answer OK.
     */
    override fun isFeatureSupported(feature: String): BillingResult = when {
        !isReady -> result(BillingResponseCode.SERVICE_DISCONNECTED)
        feature == FeatureType.SUBSCRIPTIONS -> result(BillingResponseCode.OK)
        else -> result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    }

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady) return result(BillingResponseCode.SERVICE_DISCONNECTED)
        val product = params.productDetailsParamsList.firstOrNull()
            ?: return result(BillingResponseCode.DEVELOPER_ERROR, "No product details")
        if (PlayStoreStandIn.catalog.none { it.productId == product.productDetails.productId }) {
            return result(BillingResponseCode.ITEM_UNAVAILABLE)
        }
        // No payment can be made here: the flow ends as if the user closed the payment sheet a
        // moment after it opened.
        Handler(Looper.getMainLooper()).postDelayed({
            listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "Payment is not available"), null)
        }, SHEET_SHOWN_MS)
        return result(BillingResponseCode.OK)
    }

    override fun acknowledge(params: AcknowledgePurchaseParams): BillingResult {
        if (!isReady) return result(BillingResponseCode.SERVICE_DISCONNECTED)
        val purchase = PlayStoreStandIn.ownedPurchases.firstOrNull { it.purchaseToken == params.purchaseToken }
            ?: return result(BillingResponseCode.ITEM_NOT_OWNED)
        purchase.isAcknowledged = true
        return result(BillingResponseCode.OK)
    }

    override fun productDetails(params: QueryProductDetailsParams): ProductDetailsResult {
        if (!isReady) return ProductDetailsResult(result(BillingResponseCode.SERVICE_DISCONNECTED), null)
        val found = PlayStoreStandIn.catalog.filter { details ->
            params.productList.any { it.productId == details.productId && it.productType == details.productType }
        }
        return ProductDetailsResult(result(BillingResponseCode.OK), found)
    }

    override fun purchases(params: QueryPurchasesParams): PurchasesResult {
        if (!isReady) return PurchasesResult(result(BillingResponseCode.SERVICE_DISCONNECTED), emptyList())
        // The requested productType is ignored, so every owned purchase comes back, where Play
        // Billing returns only the purchases of the type asked for.
        return PurchasesResult(result(BillingResponseCode.OK), PlayStoreStandIn.ownedPurchases.toList())
    }
}

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult = acknowledge(params)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult = productDetails(params)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult = purchases(params)
