// Stand-in for Crashlytics' UserMetadata (Firebase is not on Maven Central) that only SwitchTask (kind 25) calls: c is
// its deferred write of a session's metadata, whose work the call does not show (empty).
package com.google.firebase.crashlytics.internal.metadata

class UserMetadata {
    companion object {
        @JvmStatic fun c(self: UserMetadata, sessionId: String, keys: Map<*, *>, rollouts: List<*>) {}
    }
}
