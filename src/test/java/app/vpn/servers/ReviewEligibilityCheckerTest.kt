/*
 * Checks that ReviewEligibilityChecker answers false before any disconnect is recorded, true after
 * ConnectionTimestampLambda has run against the same connections repository, and false again once
 * a positive review is saved. The checker reads both userPrefs and connections, so the test
 * changes those shared instances between calls instead of touching the checker. The three
 * assertions depend on running in this order.
 */
package app.vpn.servers

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.valtavo.data.repositories.ConnectionRepository
import com.valtavo.data.repositories.UserPrefsStorage
import com.valtavo.data.repositories.VpnConnectionRepository
import com.valtavo.data.storage.VpnConnectionDataSource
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
class ReviewEligibilityCheckerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val logger = Logger()
    private val connections = VpnConnectionRepository(
        logger, ConnectionRepository(context, "vpn_test"), VpnConnectionDataSource(context)
    )
    private val userPrefs = UserPrefsStorage(logger, prefs.ConnectionRepository(context))
    /**
     * The checker gets the same userPrefs and connections instances that the test later writes
     * through, which is what lets each assertion see the effect of the step before it.
     */
    private val checker = ReviewEligibilityChecker(userPrefs, connections)

    @Test
    fun reviewIsOfferedOnlyWithinAnHourOfATimeoutDisconnectAndUntilAPositiveReview() = runBlocking {
        // No timeout disconnect yet.
        assertEquals(Success(false), checker.canShowReview())

        runBlocking { ConnectionTimestampLambda(connections).invoke() }
        assertEquals(Success(true), checker.canShowReview())

        // Saving true turns the answer back to false even though the disconnect record from the
        // previous step is still stored.
        userPrefs.saveReview(true)
        assertEquals(Success(false), checker.canShowReview())
    }
}
