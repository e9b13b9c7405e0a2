package itemlist

import app.factory.SubscriptionItemState

/** The subscription screen's items. */
typealias SubscriptionItemStateList = List<SubscriptionItemState>

/** The items before the store has answered. */
val EmptyItemList: SubscriptionItemStateList = emptyList()

/** The items built from the store's products. */
fun ItemListWrapper(items: List<SubscriptionItemState>): SubscriptionItemStateList = items
