// Stand-in for an R8-renamed InMobi SDK class: a(owner, url, values) takes a URL with its string values; the SDK's
// handling is not known here, so it does nothing.
package com.inmobi.media

class d6_2 {
    companion object {
        @JvmStatic
        fun a(owner: d6_2, url: String, values: Map<String, String>) {}
    }
}
