// Stand-in for Firestore's FirestoreClient (R8-renamed static u): u(client, flag) sets its network flag.
package com.google.firebase.firestore.core

class FirestoreClient {
    @JvmField var networkEnabled = true

    companion object {
        @JvmStatic fun u(client: FirestoreClient, enabled: Boolean) {
            client.networkEnabled = enabled
        }
    }
}
