/*
 * Wraps the list of plan rows shown on the subscription screen.
 */
package app.factory

import itemlist.SubscriptionItemStateList

data class SubscriptionScreenState(val items: SubscriptionItemStateList)
