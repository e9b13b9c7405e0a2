/*
 * Just the two mode names; the enum holds no picking logic itself.
 */
package entity

/** How a default zone is picked: a VIP user in BUSINESS_STANDARD gets the recommended one. */
enum class SelectionMode {
    BUSINESS_STANDARD,
    FREE_DEFAULT,
}
