// Stand-ins for the mediation core's R8-renamed native ad agent e_2 and its loader side f_2, whose l(request)
// loads for a native request (TaskRunnable kind 20); the mediation core is an ad service.
package com.velvovik.mediation.core

open class e_2

interface f_2 {
    fun l(request: com.velvovik.internal.content.nativead.b_2)
}
