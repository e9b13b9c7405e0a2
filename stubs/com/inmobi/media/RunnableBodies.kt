// Stand-ins for R8-renamed InMobi internals (the SDK is not served) whose bodies InterstitialRunnable's kinds 23-28
// and its last kind run: each a(x) is an R8-merged body of the SDK whose work does not show, so it does nothing.
package com.inmobi.media

class V8_2 {
    companion object {
        @JvmStatic @Suppress("UNUSED_PARAMETER") fun a(value: Y5_2) {}
    }
}

class Y5_2

class Lo {
    companion object {
        @JvmStatic @Suppress("UNUSED_PARAMETER") fun a(value: Lo) {}
    }
}

class L4_2 {
    companion object {
        @JvmStatic @Suppress("UNUSED_PARAMETER") fun a(value: L4_2) {}
    }
}

class E2_2 {
    companion object {
        @JvmStatic @Suppress("UNUSED_PARAMETER") fun a(value: E2_2) {}
    }
}

class Ci {
    companion object {
        @JvmStatic @Suppress("UNUSED_PARAMETER") fun a(value: Ci) {}
    }
}

class B0_2 {
    companion object {
        @JvmStatic @Suppress("UNUSED_PARAMETER") fun a(value: B0_2) {}
    }
}

class a2_2 {
    companion object {
        @JvmStatic @Suppress("UNUSED_PARAMETER") fun a(value: a2_2) {}
    }
}
