package com.valtavo.data.repositories

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestoreException
import com.valtavo.data.api.models.feedback.FeedbackApiModel
import com.valtavo.data.api.models.feedback.FeedbackPurchaseApiModel
import com.valtavo.data.api.models.feedback.FeedbackUserInfoApiModel
import com.valtavo.data.api.models.feedback.FeedbackVpnConnectionApiModel
import com.valtavo.data.api.models.feedback.FeedbackVpnLocationApiModel
import core.BaseRepository
import app.vpn.error.VpnZoneException
import feedback.Feedback
import kotlinx.coroutines.tasks.await
import logging.Logger
import loggers.DefaultLogger
import outcome.Failure
import outcome.Success

class DeviceRepository(
    logger: Logger,
    val collection: CollectionReference,
) : BaseRepository(logger, 2) {
    /**
     * Returns Success(Unit), or Failure wrapping VpnZoneException when Firestore rejects the
     * write. Any other exception propagates to the caller.
     */
    suspend fun uploadFeedback(
        feedback: Feedback,
    ): Any {
        (logger as DefaultLogger).log(tag, "uploadFeedback: model - $feedback", null)
        // Example: userId "u1" and timestamp 1700 give "u1__1700". set() replaces an existing
        // document with that id, so a second upload with the same user and timestamp overwrites
        // the first.
        val id = "${feedback.userId}__${feedback.timestamp}"
        // Without a connection, the connection field is sent as null.
        var error = feedback.connection?.run {
            FeedbackVpnConnectionApiModel(
                server.serverId.value,
                zone.id,
                server.host,
                isAuto,
                server.location.run { FeedbackVpnLocationApiModel(countryCode, country, city) }
            )
        }
        var data = feedback.userInfo.run {
            val language = locale.language
            val country = locale.country
            // The third field is always the fixed string "1.15.0", not a value from userInfo.
            FeedbackUserInfoApiModel(
                deviceModel, osVersion, "1.15.0", sdkVersion,
                appVersionCode, installerPackage, timeZone, language, country, isSubscribed, installationId
            )
        }
        var code = feedback.purchases.map { purchase ->
            purchase.run {
                FeedbackPurchaseApiModel(
                    purchaseTime, quantity, productId, orderId, isAcknowledged,
                    isAutoRenewing, purchaseToken, purchaseState, packageName
                )
            }
        }
        var value = FeedbackApiModel(id, feedback.message, feedback.email, error, data, code, feedback.category)
        return try {
            // await() suspends until Firestore confirms or rejects the write.
            collection.document(value.id).set(value).await()
            Success(Unit)
        } catch (e2: FirebaseFirestoreException) {
            Failure(VpnZoneException(e2))
        }
    }
}
