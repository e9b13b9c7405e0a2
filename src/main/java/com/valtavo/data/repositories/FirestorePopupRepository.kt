/*
 * Looks up at most one active popup in Firestore that matches this app's package, Android, premium
 * users and the detected country, and each filter also accepts "all". A non-blocking popup is
 * dropped when its configured count is below the display count cached under its document id. For a
 * popup that is kept, its localizations subcollection is read, and the device-language entry and
 * the English entry are appended to the model. Firestore errors become a failed Result, while no
 * match, an unparseable document or a hidden popup each give a success carrying null.
 */
package com.valtavo.data.repositories

import base.BaseRepository
import app.billing.BillingInitializer
import cache.PopupCache
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestoreException
import com.valtavo.domain.models.popup.PopupLocalizationModel
import com.valtavo.domain.models.popup.PopupModel
import app.vpn.error.VpnZoneException
import java.util.Locale
import kotlinx.coroutines.tasks.await
import logging.Logger
import resources.ResourceProvider as ContextHolder
import result.Result
import settings.AdRequestSettings

class FirestorePopupRepository(
    logger: Logger,
    private val countryProvider: AdRequestSettings,
    private val cache: PopupCache,
    private val contextHolder: ContextHolder,
    private val throttle: BillingInitializer,
    private val popupCollection: CollectionReference,
) : BaseRepository(logger) {

    private val localizationsPath = "localizations"

    suspend fun getPopup(): Result<PopupModel?> {
        logger.debug(this.logTag, "getPopup: ", null)
        return try {
            // Awaited before any query, so it runs on every call; exceptions other than
            // FirebaseFirestoreException are not caught here.
            throttle.initBilling()

            val countryCode = countryProvider.detectCountryCode()
            val documents = popupCollection
                .whereEqualTo("isActive", true)
                .whereIn("bundle", listOf("all", contextHolder.context.packageName))
                .whereIn("platform", listOf("all", "android"))
                .whereIn("userType", listOf("all", "premium"))
                .whereIn("country", listOf("all", countryCode))
                .limit(1)
                .get()
                .await()
                ?.documents
                ?.firstOrNull()
                ?: return Result.Success(null)

            val popupModel = documents.toObject(PopupModel::class.java)
                ?: return Result.Success(null)

            // Non-blocking popups are shown only while the stored display count has not passed their limit
            val isShow = if (!popupModel.isBlocking) {
                val countDisplayShown = cache.getShownCount(documents.id)
                (popupModel.count >= countDisplayShown)
            } else {
                true
            }

            if (!isShow) {
                return Result.Success(null)
            }

            popupCollection
                .document(documents.id)
                .collection(localizationsPath)
                .get()
                .await()
                ?.documents
                ?.mapNotNull { it?.toObject(PopupLocalizationModel::class.java) }
                ?.let { availableLocales ->
                    val preferredLocale = availableLocales.find {
                        it.localization == Locale.getDefault().language
                    }
                    // The device-language entry is appended before the English one.
                    preferredLocale?.let { popupModel.localizations.add(it) }

                    val fallbackLocale = availableLocales.find {
                        it.localization == "en"
                    }
                    fallbackLocale?.let { popupModel.localizations.add(it) }
                }
            Result.Success(popupModel)
        } catch (e: FirebaseFirestoreException) {
            Result.Failure(VpnZoneException(e))
        }
    }

}
