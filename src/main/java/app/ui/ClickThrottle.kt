/*
 * Holds one mutable timestamp shared by throttled clicks.
 */
package app.ui

/** When a throttled click was last let through (DeferredTask kind 3 lets one through per 400 ms). */
class ClickThrottle {
    var lastClickTime: Long = 0L
}
