// Stand-in for the CAS exchange renderer's R8-renamed manager a_2: a0(content, manager) takes an ad content with
// the manager of its CAS id (TaskRunnable kind 21; plain).
package com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers

import com.velvovik.internal.content.l_2
import com.velvovik.internal.main.MainAdAdapter

class a_2 {
    fun a0(content: l_2, manager: MainAdAdapter) {}
}
