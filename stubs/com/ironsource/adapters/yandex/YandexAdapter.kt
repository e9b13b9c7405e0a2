// Stand-in for ironSource's Yandex adapter (not on Maven Central): records that the Yandex SDK finished initialising.
package com.ironsource.adapters.yandex

class YandexAdapter {
    @JvmField var initialized = false

    companion object {
        @JvmStatic
        fun a(adapter: YandexAdapter) {
            adapter.initialized = true
        }
    }
}
