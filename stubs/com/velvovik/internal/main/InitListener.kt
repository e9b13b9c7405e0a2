// Stand-in for the CAS SDK's listener of a manager's initialization (the mediation core is an ad service): it hears
// the init result, an ErrorInfo.
package com.velvovik.internal.main

import app.errors.ErrorInfo

fun interface InitListener {
    fun onInitialized(result: ErrorInfo)
}
