// Stand-in for the CAS SDK's event report (ReportTask), which uploads an ad event to its service; here it is logged.
package com.velvovik.internal.services

import com.velvovik.sdk.AdType
import errors.AdError
import logging.LogUtils

class ReportTask(
    private val event: Int, private val casId: String, private val error: AdError, private val format: AdType,
    private val network: String, private val requestId: String, private val flags: Int
) : Runnable {
    override fun run() = LogUtils.log(this, "Event $event ($flags) of $casId $format from $network [$requestId]: ${error.message()}", 5)
}
