// Stand-in for the CAS SDK's R8-renamed service b_2 (CAS is an ad SDK Maven Central does not serve): k(agent)
// takes a mediation agent (TaskRunnable kind 27; plain).
package com.velvovik.internal.services

import com.velvovik.mediation.core.a_2

class b_2 {
    @JvmField var agent: a_2? = null

    fun k(agent: a_2) {
        this.agent = agent
    }
}
