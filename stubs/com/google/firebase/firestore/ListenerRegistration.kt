// Stand-in for Firestore's ListenerRegistration (not on Maven Central): removes a snapshot listener.
package com.google.firebase.firestore

interface ListenerRegistration {
    fun remove()
}
