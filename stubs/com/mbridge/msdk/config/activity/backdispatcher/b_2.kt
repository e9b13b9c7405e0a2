// Stand-in for an R8-renamed Mintegral SDK callback (com.mbridge.msdk, not on Maven Central): the back-press hook.
package com.mbridge.msdk.config.activity.backdispatcher

interface b_2 {
    fun a()
}
