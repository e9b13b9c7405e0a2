package com.valtavo.data.repositories

import base.BaseRepository
import logging.Logger
import result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository for one-off app flags, stored through ConnectionRepository.
 */
class AppPreferencesRepository(
    logger: Logger,
    private val preferences: ConnectionRepository,
) : BaseRepository(logger) {

    /**
     * Сохранение тултипа
     * @return Result<Unit> - результат выполнения метода.
     */
    suspend fun saveTooltip(): Result<Unit> {
        logger.log(tag, "saveTooltip:")

        // The task's outcome is not checked, so Success is returned whenever the call does not
        // throw.
        withContext(Dispatchers.IO) {
            preferences.execute(AppPreferencesTask.SaveTooltip())
        }

        return Result.Success(Unit)
    }

    /**
     * Сохранение пользовательского соглашения
     * @return Result<Unit> - результат выполнения метода.
     */
    suspend fun saveUserAgreement(): Result<Unit> {
        logger.log(tag, "saveUserAgreement:")

        // As with the tooltip, the write takes no argument and success is reported without
        // checking the task result.
        withContext(Dispatchers.IO) {
            preferences.execute(AppPreferencesTask.SaveUserAgreement())
        }

        return Result.Success(Unit)
    }

    /** Whether the user agreement still has to be shown: true until the user has accepted it. */
    suspend fun shouldShowUserAgreement(): Result<Boolean> {
        val accepted = withContext(Dispatchers.IO) {
            preferences.execute { it.getBoolean(AppPreferencesTask.KEY_USER_AGREEMENT_ACCEPTED, false) }
        }
        return Result.Success(!accepted)
    }
}
