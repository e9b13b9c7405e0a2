// Stand-in for InMobi's InMobiAdRequestStatus (the SDK is not served).
package com.inmobi.ads

class InMobiAdRequestStatus
