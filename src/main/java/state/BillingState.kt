/*
 * Two singleton states that callers tell apart with a when over the sealed interface.
 */
package state

/** Whether billing has done its first purchase refresh. */
sealed interface BillingState

data object Uninitialized : BillingState

data object Initialized : BillingState
