/*
 * Converts a domain Feedback into Firestore API models and writes it as one document in the
 * injected collection. Firestore errors come back as a Result instead of being thrown.
 * uploadFeedback is the only entry point. It maps the optional connection, the user info and each
 * purchase into their API models, builds a FeedbackApiModel, and suspends until the write
 * completes.
 */
package com.valtavo.data.repositories

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestoreException
import com.valtavo.data.api.models.feedback.FeedbackApiModel
import com.valtavo.data.api.models.feedback.FeedbackPurchaseApiModel
import com.valtavo.data.api.models.feedback.FeedbackUserInfoApiModel
import com.valtavo.data.api.models.feedback.FeedbackVpnConnectionApiModel
import com.valtavo.data.api.models.feedback.FeedbackVpnLocationApiModel
import base.BaseRepository
import app.vpn.error.VpnZoneException
import feedback.Feedback
import kotlinx.coroutines.tasks.await
import logging.Logger
import logs.DefaultLogger
import result.Failure
import result.Result
import result.Success

class DeviceRepository(
    logger: Logger,
    val collection: CollectionReference,
) : BaseRepository(logger, 2) {
    suspend fun uploadFeedback(
        feedback: Feedback,
    ): Result<Unit> {
        (logger as DefaultLogger).log(tag, "uploadFeedback: model - $feedback", null)
        // The document id joins user id and timestamp with a double underscore, so user 42 at
        // timestamp 1700 gives "42__1700". A second upload with the same pair replaces the earlier
        // document, because set overwrites it.
        val id = "${feedback.userId}__${feedback.timestamp}"
        // This is null when the feedback has no connection, and the model then carries null in
        // that slot.
        var error = feedback.connection?.run {
            FeedbackVpnConnectionApiModel(
                serverCandidateInfo.id.value,
                this.id.value,
                serverCandidateInfo.ip,
                isFree,
                serverCandidateInfo.location.run { FeedbackVpnLocationApiModel(city, country, countryCode) }
            )
        }
        var data = feedback.userInfo.run {
            val language = locale.language
            val country = locale.country
            FeedbackUserInfoApiModel(
                protocol, adsConnector, "1.15.0", countOfConnections,
                countOfSuccessfulTimeoutDisconnections, device, osVersion, language, country, hasPremium, timeZone
            )
        }
        var code = feedback.purchases.map { purchase ->
            purchase.run {
                FeedbackPurchaseApiModel(
                    purchaseTime, purchaseState, purchaseToken, developerPayload, isAcknowledged,
                    isAutoRenewing, orderId, quantity, signature
                )
            }
        }
        var value = FeedbackApiModel(id, feedback.email, feedback.message, error, data, code, feedback.subscriptions)
        // Only FirebaseFirestoreException is wrapped into a Failure; any other exception from the
        // write propagates to the caller.
        return try {
            collection.document(value.id).set(value).await()
            Success(Unit)
        } catch (e2: FirebaseFirestoreException) {
            Failure(VpnZoneException(e2))
        }
    }
}
