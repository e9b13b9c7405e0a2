// Stand-in for Firestore's core Transaction (not on Maven Central): its lookup continuation hands on the task's result.
package com.google.firebase.firestore.core

import com.google.android.gms.tasks.Task

class Transaction {
    companion object {
        @JvmStatic
        fun a(transaction: Transaction, task: Task<Any?>): Any? = task.result
    }
}
