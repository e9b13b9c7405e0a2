// Stand-in for Firestore's core TransactionRunner (not on Maven Central): its R8-renamed body b, which
// InterstitialRunnable's kind 20 runs, is the SDK's own transaction work that does not show, so it does nothing.
package com.google.firebase.firestore.core

class TransactionRunner {
    companion object {
        @JvmStatic @Suppress("UNUSED_PARAMETER") fun b(runner: TransactionRunner) {}
    }
}
