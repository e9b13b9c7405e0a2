/*
 * Two singleton states, so consumers can branch on them with an exhaustive when.
 */
package network

/** Whether the active network has validated internet access. */
sealed interface NetworkState

object NetworkAvailable : NetworkState

object NetworkUnavailable : NetworkState
