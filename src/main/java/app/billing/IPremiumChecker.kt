/*
 * A single yes-or-no query about the user's paid plan, with no arguments.
 */
package app.billing

/** Answers whether the user has a paid plan, which turns ads off. */
interface IPremiumChecker {
    fun isBillingRequired(): Boolean
}
