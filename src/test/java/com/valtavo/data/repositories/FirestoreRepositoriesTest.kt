/*
 * Writes and reads through Firebase.firestore. DeviceRepository uploads a Feedback into the
 * "feedback" collection, which the test reads back as FeedbackApiModel to check each mapped field.
 * FirestorePopupRepository reads the "popups" collection, picks a popup by the detected country
 * and platform, and counts showings through PopupCache over the "app" shared preferences.
 */
package com.valtavo.data.repositories

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.vpn2.VpnServerLocationEntity
import cache.PopupCache
import billing.model.PurchaseInfoModel
import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore
import com.valtavo.data.api.models.feedback.FeedbackApiModel
import com.valtavo.data.models.ConnectionId
import com.valtavo.data.models.ConnectionSource
import com.valtavo.data.models.Timestamp
import com.valtavo.domain.models.popup.PopupLocalizationModel
import com.valtavo.domain.models.popup.PopupModel
import dagger.Lazy
import feedback.Feedback
import java.util.Locale
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import model.ConnectionInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resources.ResourceProvider
import result.Success
import settings.AdRequestSettings
import vpnzone.ZoneLocation
import vpnzone.ZoneNetwork
import zone.ServerInfo
import zone.ServerNode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirestoreRepositoriesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val logger = app.logging.Logger()
    /**
     * Both tests use this one instance but write to different collections.
     */
    private val firestore = Firebase.firestore

    @Test
    fun feedbackIsStoredUnderUserAndTimeWithItsFieldsInPlace() = runBlocking {
        val server = ServerNode(Timestamp(11), "198.51.100.11", VpnServerLocationEntity("Netherlands", "NL", "Amsterdam"), "nl1.example.net", true, true, "v", "w")
        val connection = ServerInfo(ConnectionId("nl"), ZoneNetwork("", "", "", "", "", ""), emptySet(), true, ZoneLocation("Netherlands", "NL"), server, ConnectionSource.API)
        val info = ConnectionInfo("velvet", "admob", 7, 2, "Pixel 8", "15 (API level 35)", Locale("ru", "RU"), false, "Europe/Moscow")
        val purchase = PurchaseInfoModel(1000L, 1, "token-1", "", true, true, "GPA.1", 1, "")
        val feedback = Feedback("u1", 1700L, "Slow in the evening", "ana@example.org", "premium_month", connection, info, listOf(purchase))

        // DeviceRepository receives the collection reference directly.
        assertEquals(Success(Unit), DeviceRepository(logger, firestore.collection("feedback")).uploadFeedback(feedback))

        val document = firestore.collection("feedback").get().await().documents.single()
        // The document id joins the user id and the time with two underscores: "u1" and 1700 give
        // "u1__1700".
        assertEquals("u1__1700", document.id)
        val stored = document.toObject(FeedbackApiModel::class.java)!!
        assertEquals(listOf("Slow in the evening", "ana@example.org", "premium_month"), listOf(stored.message, stored.email, stored.subscriptions))
        val connectionStored = stored.lastConnection!!
        // The serverId Timestamp(11) is stored as the number 11L, and the zone id comes from
        // ConnectionId("nl").
        assertEquals(listOf<Any>(11L, "nl", "198.51.100.11", true), listOf(connectionStored.serverId, connectionStored.zoneId, connectionStored.ip, connectionStored.isFree))
        assertEquals(listOf("Amsterdam", "Netherlands", "NL"), connectionStored.location.run { listOf(city, country, countryCode) })
        val userInfo = stored.userInfo
        // Locale("ru", "RU") is split into languageCode "ru" and region "RU". The check negates
        // hasPremium, so the stored value must be false, matching the false given in
        // ConnectionInfo.
        assertEquals(listOf<Any>("velvet", "admob", 7, 2, "ru", "RU", true, "Europe/Moscow"), userInfo.run { listOf(protocol, adsConnector, countOfConnections, countOfSuccessfulTimeoutDisconnections, languageCode, region, !hasPremium, timeZone) })
        val storedPurchase = stored.purchases.single()
        // Only the token, order id and purchase state of the single purchase are checked.
        assertEquals(listOf<Any?>("token-1", "GPA.1", 1), listOf(storedPurchase.purchaseToken, storedPurchase.orderId, storedPurchase.purchaseState))
    }

    private fun popupRepository(): FirestorePopupRepository {
        val prefs = context.getSharedPreferences("app", Context.MODE_PRIVATE)
        val billingInitializer = billingInitializer(context, logger, prefs)
        // The country lookup always returns "de", which decides which popup below qualifies.
        val country = object : AdRequestSettings { override suspend fun detectCountryCode() = "de" }
        return FirestorePopupRepository(logger, country, PopupCache(logger, Lazy { prefs }), ResourceProvider(context), billingInitializer, firestore.collection("popups"))
    }

    @Test
    fun popupMatchesCountryAndPlatformAndIsShownUpToItsCount() = runBlocking {
        val popups = firestore.collection("popups")
        // a-fr targets "fr" and b-off is inactive, which leaves c-de, the only active popup for
        // "de", with a count of 1.
        popups.document("a-fr").set(PopupModel("all", "fr", "fr only", "android", "all", 5, isActive = true))
        popups.document("b-off").set(PopupModel("all", "de", "inactive", "android", "all", 5, isActive = false))
        popups.document("c-de").set(PopupModel("all", "de", "sale", "all", "premium", 1, isActive = true))
        // c-de has one localization, "en", stored in its localizations subcollection, so
        // localization() must return its "Half price" text.
        popups.document("c-de").collection("localizations").document("en")
            .set(PopupLocalizationModel(localization = "en", title = "Sale", text = "Half price"))
        val repository = popupRepository()

        val first = (repository.getPopup() as Success).value!!
        assertEquals("sale", first.name)
        assertEquals("Half price", first.localization().text)
        // Each read counts a showing: a popup with count 1 shows once, then no more.
        assertNull((repository.getPopup() as Success).value)
    }
}
