// Stand-in for the CAS mediation core's R8-renamed banner-view agent (m_2) (the mediation core is an ad service) that
// only SwitchTask (kinds 21 and 24) casts to: it creates the ad's view for a request and a listener.
package com.velvovik.mediation.core

import android.view.View

interface m_2 {
    fun createView(request: n, listener: Any): View
}

/** Stand-in for the core's R8-renamed ad request (n). */
interface n
