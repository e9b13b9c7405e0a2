// Stand-in for InMobi's AdMetaInfo (the SDK is not served).
package com.inmobi.ads

class AdMetaInfo
