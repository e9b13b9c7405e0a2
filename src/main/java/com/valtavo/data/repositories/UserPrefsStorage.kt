package com.valtavo.data.repositories

import base.BaseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import prefs.ConnectionRepository
import result.Result
import result.Success

class UserPrefsStorage(
    logger: Logger,
    private val storage: ConnectionRepository,
) : BaseRepository(logger) {

    /**
     * Saves whether the user is using a PC/TV.
     */
    suspend fun savePcAndTv(): Result<Unit> {
        // Always stores true; there is no way to reset the flag through this method.
        logger.debug(logTag, "savePcAndTv:", null)
        withContext(Dispatchers.IO) {
            storage.isPcAndTv = true
        }
        return Success(Unit)
    }

    /**
     * Saves whether the user left a positive review.
     */
    suspend fun saveReview(type: Boolean): Result<Unit> {
        // The value is logged before it is written.
        logger.debug(logTag, "saveReview: positive - $type", null)
        withContext(Dispatchers.IO) {
            storage.userReview = type
        }
        return Success(Unit)
    }

    /**
     * Saves the user's email address.
     */
    suspend fun saveUserEmail(email: String): Result<Unit> {
        // The email address is written to the debug log in plain text.
        logger.debug(logTag, "saveUserEmail: email - $email", null)
        withContext(Dispatchers.IO) {
            storage.userEmailKey = email
        }
        return Success(Unit)
    }

    /** A review is asked for until the user has left a positive one. */
    suspend fun isTimeForReview(): Result<Boolean> {
        val reviewed = withContext(Dispatchers.IO) { storage.userReview }
        logger.debug(logTag, "isTimeForReview: reviewed - $reviewed", null)
        return Success(!reviewed)
    }
}
