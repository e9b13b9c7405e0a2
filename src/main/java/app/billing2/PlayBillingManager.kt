/*
 * Wraps the Play Billing client for subscriptions: it waits for a service connection, queries
 * products and purchases, launches purchase flows and acknowledges purchases. initBilling runs
 * refreshPurchasesState, which goes through queryPurchases, stores the list in purchasesState and
 * its flow, and then acknowledges each eligible purchase. When acknowledgement fails with a
 * retryable error, a background worker is queued. queryAvailableProducts must return OK before
 * purchaseSubscription can find a product, because only that call fills availableProducts. Every
 * call that talks to the client first awaits awaitConnection and returns its Failure unchanged.
 */
package app.billing2

import android.app.Activity
import androidx.datastore.preferences.protobuf.r0_2
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import models.OfferInfo
import models.PricingPhase
import models.ProductInfo
import models.ProductSpec
import models.PurchaseItem
import models.SubscriptionRequest
import errors.BillingError
import errors.ProductNotFound
import errors.RetryableError
import errors.UnknownError
import errors.UserCancelled
import state.BillingState
import state.Initialized
import state.Uninitialized
import app.billing3.PurchasesUpdateDispatcher
import scheduler.WorkerStarter
import extensions.asUnitResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import result.Failure
import result.Result
import result.Success
import logging.Logger
import kotlin.coroutines.suspendCoroutine

class PlayBillingManager(
    val updatesSource: PurchasesUpdateDispatcher,
    val logger: Logger,
    val ioScope: CoroutineScope,
    private val billingClient: BillingClient,
    val purchaseWorkerStarter: BillingServiceConnector,
    val productRepository: SegmentApi,
    private val workerStarterHolder: WorkerStarter,
) : RegisterConnectionContinuation {
    val logTag = PlayBillingManager::class.java.simpleName

    /**
     * Changed only by updateBillingState, which sets it to Initialized and mirrors the value into
     * billingStateFlow.
     */
    private var billingState: BillingState = Uninitialized
    /**
     * Replaced as a whole by updatePurchases, which keeps purchasesStateFlow in step with it.
     */
    var purchasesState: List<PurchaseItem> = emptyList()
    val billingStateFlow = MutableStateFlow(billingState)
    private val purchasesStateFlow = MutableStateFlow(purchasesState)
    /**
     * Holds the last product details list from a queryAvailableProducts call that returned OK. A
     * non-OK response leaves the previous list in place.
     */
    private var availableProducts: List<ProductDetails> = emptyList()


    init {
        // Runs once per manager, during construction, and hands the listener this instance.
        updatesSource.addListener(PurchaseUpdateListener(this))
    }

    private suspend fun awaitConnection(): Result<Unit> = ioScope.async {
        // Suspends until the continuation is resumed through registerConnectionContinutation,
        // whose Result<Unit> becomes the return value.
        suspendCoroutine { continutation ->
            continutation.registerConnectionContinutation(this@PlayBillingManager)
        }
    }.await()

    suspend fun acknowledgePurchase(purchaseItem: PurchaseItem): Result<Unit> {
        val purchase = purchaseItem.purchase
        val logTag = logTag
        val purchaseToken = purchase.purchaseToken
        val products = purchase.products

        logger.log(
            logTag,
            "acknowledgePurchase: token=${purchaseToken}, products=${products.joinToString()}"
        )

        // A connection failure is returned as is, so the acknowledge request is never sent.
        when (val connection = awaitConnection()) {
            is Failure -> return connection
            is Success -> Unit
        }

        // The token is the only value the acknowledge request carries.
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseItem.purchase.purchaseToken).build()
        val result = billingClient.acknowledgePurchase(params)

        logger.log(
            logTag,
            "onAcknowledgePurchaseResponse: ${r0_2.K(result)}, token=${purchaseToken}, products=${products.joinToString()}"
        )
        return r0_2.E(result)
    }

    suspend fun scheduleAcknowledgement(purchaseItem: PurchaseItem) {
        // Only purchases that pass r0_2.B and are not yet acknowledged are sent. Already
        // acknowledged ones are skipped, so repeated refreshes do not acknowledge twice.
        if (r0_2.B(purchaseItem.purchase) && !purchaseItem.purchase.isAcknowledged) {
            when (val ack = acknowledgePurchase(purchaseItem)) {
                is Failure -> {
                    // Only retryable errors queue a worker. UserCancelled and UnknownError
                    // failures are dropped here with no retry.
                    if (ack.error is RetryableError) {
                        workerStarterHolder.enqueueWorker()
                    }
                }

                is Success -> Unit
            }

        }
    }


    suspend fun initBilling(): Result<Unit> {
        val logTag = logTag
        logger.log(logTag, "initBilling")

        // After the first call, the state is always Initialized, because both branches below set
        // it. Later calls therefore return Success without querying again, even if the first
        // refresh failed.
        if (billingState is Initialized) {
            logger.log(logTag, "initBilling: already initialized")
            return Success(Unit)
        }

        // The original error is kept on failure, but the state is still switched to Initialized.
        return refreshPurchasesState()
            .map { updateBillingState() }
            .mapFailure { error ->
                updateBillingState()
                error
            }
    }

    suspend fun launchPurchaseFlow(
        activity: Activity,
        productDetails: ProductDetails,
        offerToken: String,
    ): Result<Unit> {
        var logTag = logTag
        logger.log(
            logTag,
            "launchNormalPurchaseFlow: activity=${activity.javaClass.simpleName}, product=${productDetails}, offerIdToken=${offerToken}"
        )

        // One ProductDetailsParams entry holds the product and the chosen offer token, so the flow
        // buys exactly one plan.
        val productDetailedParam =
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            )

        val purchaseFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailedParam).build()

        // The params are built before the connection wait, so only the launch itself needs the
        // connection.
        when (val connection = awaitConnection()) {
            is Failure -> return connection
            is Success -> Unit
        }

        // Returns as soon as the flow is launched. The purchase outcome arrives later through
        // updatesSource.
        return r0_2.E(billingClient.launchBillingFlow(activity, purchaseFlowParams))
    }

    suspend fun purchaseSubscription(
        activity: Activity,
        sub: SubscriptionRequest,
    ): Result<Unit> {
        // Looks only in availableProducts. If queryAvailableProducts has not yet returned OK,
        // every request fails here with ProductNotFound.
        val productDetails = availableProducts.firstOrNull { it.productId == sub.productId }
            ?: run {
                logger.log(logTag, "purchaseSubscription: no product found with id=${sub.productId}")
                return Failure(ProductNotFound)
            }

        // Takes the first offer whose base plan matches. For example, basePlanId "monthly" picks
        // the first offer on that plan. A null offer list or no match gives ProductNotFound.
        val offerToken = productDetails.subscriptionOfferDetails
            ?.firstOrNull { it.basePlanId == sub.basePlanId }
            ?.offerToken
            ?: run {
                logger.log(logTag, "purchaseSubscription: no offer found with id=${sub.basePlanId}")
                return Failure(ProductNotFound)
            }

        // The listener is registered only after a successful launch, so a failed launch never
        // leaves a suspended caller.
        when (val launchResult = launchPurchaseFlow(activity, productDetails, offerToken)) {
            is Failure -> return launchResult
            is Success -> Unit
        }

        // Resumed by the listener once the purchase update arrives
        return suspendCoroutine { continuation ->
            updatesSource.addListener(SubscriptionPurchaseListener(this, continuation))
        }
    }


    suspend fun queryAvailableProducts(): Result<List<ProductInfo>> {
        val logTag = logTag
        logger.log(logTag, "queryAvailableProducts")

        when (val connection = awaitConnection()) {
            is Failure -> return connection
            is Success -> Unit
        }

        // One spec lists the base plans to keep: weekly, monthly and yearly.
        val productGroups = listOf(
            ProductSpec(
                basePlanIds = setOf("weekly", "monthly", "yearly"),
            )
        )

        // Each spec becomes one SUBS product query with the id premium_access. The spec's own
        // fields are not read here.
        val productList = productGroups.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("premium_access")
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList).build()

        val result = billingClient.queryProductDetails(params)

        val billingResult = result.billingResult
        // A null details list is treated as empty, so the loop below adds nothing.
        val productDetailsList = result.productDetailsList ?: emptyList()
        logger.log(
            logTag,
            "queryAvailableProducts: result=${r0_2.K(billingResult)}, productList=$productDetailsList"
        )

        // Only an OK response replaces the cached details that purchaseSubscription searches.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            availableProducts = productDetailsList
        }

        val productInfoList = mutableListOf<ProductInfo>()
        for (productDetails in productDetailsList) {
            val productId = productDetails.productId

            // Only premium_access gets the spec's plan set. Any other product gets an empty set,
            // so all of its offers are filtered out.
            val queryProduct =
                if (productDetails.productId == "premium_access") productGroups.firstOrNull() else null


            val allowedPlans = queryProduct?.basePlanIds ?: emptySet()

            // Copies every pricing phase of each offer. A product with a null offer list yields
            // null and is left out of the result.
            val productInfo = productDetails.subscriptionOfferDetails?.map { offerDetails ->
                OfferInfo(
                    basePlanId = offerDetails.basePlanId,
                    offerDetails.pricingPhases.pricingPhaseList.map { phase ->
                        PricingPhase(
                            priceAmountMicros = phase.priceAmountMicros,
                            formattedPrice = phase.formattedPrice,
                            priceCurrencyCode = phase.priceCurrencyCode,
                            billingPeriod = phase.billingPeriod
                        )
                    }
                )
            }

            if (productInfo != null) {
                productInfoList.add(
                    ProductInfo(
                        productId = productId,
                        description = productDetails.description,
                        offerDetails = productInfo.filter { it.basePlanId in allowedPlans }
                    )
                )
            }
        }
        // The list is built even on a non-OK response, but it is only returned with OK.
        return if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Success(productInfoList)
        } else Failure(getErrorForResponseCode(billingResult.responseCode))
    }

    suspend fun queryPurchases(): Result<List<PurchaseItem>> {
        val logTag = logTag
        logger.log(logTag, "queryPurchases")

        when (val connection = awaitConnection()) {
            is Failure -> return connection
            is Success -> Unit
        }

        // Only subscription purchases are queried, to match the SUBS products above.
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()


        val purchasesResult = billingClient.queryPurchasesAsync(params)
        val billingResult = purchasesResult.billingResult

        logger.log(
            logTag,
            "onQueryPurchasesResponse: billingResult=${r0_2.K(billingResult)}, purchases=${r0_2.I(purchasesResult.purchasesList)}"
        )

        // Purchases are wrapped even when the response is not OK, but they are then discarded in
        // favour of the mapped error.
        val purchases = purchasesResult.purchasesList.map { purchase ->
            PurchaseItem(
                purchase = purchase,
            )
        }

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            return Success(purchases)
        } else {
            return Failure(getErrorForResponseCode(billingResult.responseCode))
        }
    }


    suspend fun refreshPurchasesState(): Result<Unit> {
        val logTag = logTag
        logger.log(logTag, "refreshPurchasesState")

        // Runs only on a successful query. A failed query leaves purchasesState untouched and
        // skips acknowledgement.
        return queryPurchases().map { purchaseItems ->
            logger.log(logTag, "refreshPurchasesState: purchaseItems: $purchaseItems")

            updatePurchases(purchaseItems)

            // Acknowledgements run one after another in list order, each awaiting its own
            // connection and request before the next starts.
            purchaseItems.forEach { purchaseItem ->
                scheduleAcknowledgement(purchaseItem)
            }
            // The list is dropped by asUnitResult, so callers only see success or failure.
            Success(purchaseItems)
        }.asUnitResult()
    }


    fun updateBillingState() {
        val newState = Initialized
        logger.log(logTag, "Switch billingState: current=${billingState}, new=${newState}")
        billingState = newState
        billingStateFlow.value = newState
    }

    fun updatePurchases(purchases: List<PurchaseItem>) {
        logger.log(logTag, "Switch purchasesState: current=${purchasesState}, new=${purchases}")
        purchasesState = purchases
        purchasesStateFlow.value = purchases
    }

    // Timeouts and service connection problems are treated as retryable
    private fun getErrorForResponseCode(responseCode: Int): BillingError = when (responseCode) {
        // For example, SERVICE_TIMEOUT gives RetryableError, which makes scheduleAcknowledgement
        // queue a worker.
        BillingClient.BillingResponseCode.SERVICE_TIMEOUT,
        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> RetryableError

        // OK and every code not listed map to UnknownError, so callers must check for OK before
        // calling this.
        BillingClient.BillingResponseCode.USER_CANCELED -> UserCancelled
        else -> UnknownError
    }

}
