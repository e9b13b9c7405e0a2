/*
 * Tests how BannerHost orders banners requested from concurrent coroutines. Each show call
 * launches a child coroutine that suspends in showBanner, and settle lets those coroutines run
 * before the asserts read bannerState. The fourth callback adds its message to dismissed only when
 * it is passed true.
 */
package app.banner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BannerHostTest {
    private val host = BannerHost()
    private val dismissed = mutableListOf<String>()

    private fun CoroutineScope.show(message: String, dismissPrevious: Boolean) = launch {
        host.showBanner(message, null, {}, { if (it) dismissed += message }, 0L, dismissPrevious)
    }

    /**
     * Five yields give the launched coroutines on runBlocking's single thread turns to run up to
     * their next suspension.
     */
    private suspend fun settle() = repeat(5) { yield() }

    @Test
    fun aDismissingBannerEndsTheShownOneAndDropsTheQueuedOne() = runBlocking {
        val shown = show("shown", false).also { settle() }
        val queued = show("queued", false).also { settle() }
        val replacing = show("replacing", true).also { settle() }
        assertEquals("replacing", host.bannerState.value?.message)
        // Both earlier callers have returned, but only shown is in dismissed, so queued ended
        // without its callback receiving true.
        assertTrue(shown.isCompleted && queued.isCompleted)
        assertEquals(listOf("shown"), dismissed)

        // The ended callers leave the lock to the banner that replaced them: the next one waits for it.
        show("next", false).also { settle() }
        assertEquals("replacing", host.bannerState.value?.message)
        host.bannerState.value!!.onVisibilityChanged(true)
        settle()
        assertTrue(replacing.isCompleted)
        assertEquals("next", host.bannerState.value?.message)
        // next is still suspended in showBanner, and runBlocking would wait for it without this
        // cancel.
        coroutineContext.cancelChildren()
    }
}
