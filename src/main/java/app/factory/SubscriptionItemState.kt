/*
 * Holds one subscription plan row's display data and its selection flags.
 */
package app.factory

data class SubscriptionItemState(
    val productId: String,
    val offerId: String,
    val name: String,
    val price: String,
    val discount: Boolean,
    val selected: Boolean,
)
