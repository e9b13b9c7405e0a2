// Stand-in for the Compose runtime's Recomposer.State under its R8 name.
package h0

enum class s0_2 {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork,
}
