/*
 * Three actions the proposal sends: go back, buy premium, or watch an ad.
 */
package app.premium

/** What the premium proposal asks its fragment to do. */
interface UrlAction

object PremiumBack : UrlAction

object PremiumBuy : UrlAction

object WatchAd : UrlAction
