// Stand-in for an R8-renamed InMobi SDK helper (com.inmobi.media, not on Maven Central): hands a task result to its binding.
package com.inmobi.media

import binding.ProxyBinding

object F1_2 {
    @JvmStatic
    fun a(binding: ProxyBinding, result: Any?) {
        binding.invoke(result)
    }
}
