/*
 * Initializes RemoteConfigRepository with an AnalyticsLogger that forwards to a FirebaseTracker
 * over a FirebaseAnalytics whose loggedEvents can be read back. It then checks the logged event
 * and the default values the getters return.
 */
package com.valtavo.data.repositories

import app.analytics.AnalyticsLogger
import app.analytics.FirebaseTracker
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.Success

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteConfigRepositoryTest {

    @Test
    fun initSetsDefaultsThatTheGettersAndTheRegionResolverRead() = runBlocking {
        val analytics = FirebaseAnalytics()
        val repository = RemoteConfigRepository(Logger(), AnalyticsLogger(Logger(), listOf(FirebaseTracker(analytics))))

        assertEquals(Success(Unit), repository.initRemoteConfig())

        // init must log exactly one event, named remote_config_succeeded.
        assertEquals(listOf("remote_config_succeeded"), analytics.loggedEvents.map { it.first })
        assertEquals("ru,by,ir,sy,tm,uz", repository.getCountriesForAllServer())
        // getRuCountries returns the same codes as the comma string above, split into a list in
        // the same order.
        assertEquals(listOf("ru", "by", "ir", "sy", "tm", "uz"), repository.getRuCountries())
        // The default success rate read for ru is 100.
        assertEquals(100, repository.getVpnConnectSuccessRatePercentRu())
    }
}
