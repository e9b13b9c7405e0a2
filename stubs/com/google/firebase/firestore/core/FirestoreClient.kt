// Stand-in for Firestore's FirestoreClient (R8-renamed static u): u(client, flag) sets its network flag.
package com.google.firebase.firestore.core

class FirestoreClient {
    @JvmField var networkEnabled = true

    companion object {
        @JvmStatic fun u(client: FirestoreClient, enabled: Boolean) {
            client.networkEnabled = enabled
        }

        /** The deferred run of a query for a task (SwitchTask kind 26); its work does not show from the call (empty). */
        @JvmStatic fun i(client: FirestoreClient, query: Query, fields: List<*>, task: com.google.android.gms.tasks.TaskCompletionSource<*>) {}
    }
}
