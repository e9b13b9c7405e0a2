// Stand-in for the CAS mediation core's loaded content (IAdContentInfo), the single-use content marker
// (SingleAdContent) and its view delivery, which is the banner view provider the adapters implement.
package com.velvovik.mediation.core

import com.velvovik.mediation.api.MediationAdListener

interface IAdContentInfo {
    val sourceName: String
    fun setListener(listener: MediationAdListener)
    fun destroy()
}

interface SingleAdContent : IAdContentInfo

typealias InteractiveDelivery = BannerViewProvider
