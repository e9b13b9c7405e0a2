/*
 * Aliases only: each name can stand wherever its aliased type is expected.
 */
package app.server

// The loaded server list under the names the sheet's body reads it by: every list is a ServerListState, and the
// list without locked servers (premium access) is the PremiumState.
typealias ServerList = ServerListState

typealias UnlockedServers = PremiumState
