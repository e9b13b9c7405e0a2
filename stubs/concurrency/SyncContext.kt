// Stand-in for gRPC's SynchronizationContext under an R8 name (gRPC is not among the build's libraries): only held
// and printed, so no member is called.
package concurrency

class SyncContext
