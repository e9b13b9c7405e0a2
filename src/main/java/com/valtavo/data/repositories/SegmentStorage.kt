package com.valtavo.data.repositories

import base.BaseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import logs.log
import prefs.ConnectionRepository
import result.Result
import result.Success

class SegmentStorage(
    logger: Logger,
    private val storage: ConnectionRepository,
) : BaseRepository(logger) {

    override val logTag = "log.segment"

    /**
     * Retrieves the stored user segment.
     */
    suspend fun getCurrentSegment(): Result<String?> {
        // Preference reads run on the IO dispatcher.
        val value = withContext(Dispatchers.IO) {
            storage.currentSegment
        }
        // A null segment is logged as "nil".
        log(logger, logTag, "getCurrentSegment: value=${value ?: "nil"}")
        return Success(value)
    }

    /**
     * Saves the user's current segment and marks it as pending verification.
     * If the segment is blank, it clears both the segment and pending flag.
     */
    suspend fun saveCurrentSegment(segment: String): Result<Unit> {
        // Whitespace is trimmed; a blank or empty input becomes null, e.g. "  a " is saved as "a".
        val trimmed = segment.trim().takeIf { it.isNotEmpty() }
        withContext(Dispatchers.IO) {
            storage.currentSegment = trimmed
            // switchPrefFile holds the pending-verification flag: true only when a segment was
            // saved.
            storage.switchPrefFile = trimmed != null
        }
        if (trimmed == null) {
            log(logger, logTag, "saveCurrentSegment: cleared segment and pendingVerification")
        } else {
            log(logger, logTag, "saveCurrentSegment: value=$trimmed, pendingVerification=true")
        }
        return Success(Unit)
    }

    /**
     * Clears the stored current segment value.
     */
    suspend fun clearCurrentSegment(): Result<Unit> {
        withContext(Dispatchers.IO) {
            // Only the segment is cleared; the pending flag keeps its previous value.
            storage.currentSegment = null
        }
        log(logger, logTag, "clearCurrentSegment: value=nil")
        return Success(Unit)
    }

    /**
     * Checks whether the current segment is still pending verification.
     */
    suspend fun isSegmentPendingVerification(): Result<Boolean> {
        val pending = withContext(Dispatchers.IO) {
            storage.switchPrefFile
        }
        log(logger, logTag, "isSegmentPendingVerification: $pending")
        return Success(pending)
    }

    /**
     * Marks the current segment as verified by clearing the pending flag.
     */
    suspend fun markSegmentVerified(): Result<Unit> {
        withContext(Dispatchers.IO) {
            // Leaves the stored segment untouched.
            storage.switchPrefFile = false
        }
        log(logger, logTag, "markSegmentVerified: pendingVerification=false")
        return Success(Unit)
    }
}
