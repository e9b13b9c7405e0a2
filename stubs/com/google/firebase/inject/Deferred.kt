// Stand-ins for Firebase's com.google.firebase.inject Provider and Deferred (not on Maven Central).
package com.google.firebase.inject

fun interface Provider<T> {
    fun get(): T
}

interface Deferred<T> {
    fun interface DeferredHandler<T> {
        fun handle(provider: Provider<T>)
    }
}
