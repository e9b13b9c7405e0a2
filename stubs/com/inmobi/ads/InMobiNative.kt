// Stand-in for InMobi's InMobiNative (the SDK is not served).
package com.inmobi.ads

open class InMobiNative
