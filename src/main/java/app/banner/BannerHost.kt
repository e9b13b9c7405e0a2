package app.banner

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.vpn.presentation.DragStateUpdater
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

class BannerHost {
    val bannerState: MutableState<Banner?> = mutableStateOf(null)
    private val mutex = Mutex()
    private val pendingIds = mutableSetOf<Int>()
    private var nextId = 0

    private var hasPending = false

    suspend fun showBanner(
        message: String,
        title: String?,
        action: () -> Unit,
        onVisibilityChanged: (Boolean) -> Unit,
        duration: Long,
        dismissPrevious: Boolean
    ) {
        // Ids only grow, so a queued call is matched by identity in pendingIds.
        val id = nextId++
        // Each call locks under its own owner, so it can tell whether it still holds the lock.
        val owner = Any()

        if (dismissPrevious) {
            // Records whether queued banners existed, so they are dropped rather than shown after
            // this one.
            hasPending = pendingIds.isNotEmpty()
            // The banner being shown is dismissed, which resumes its caller.
            bannerState.value?.onVisibilityChanged?.invoke(true)
            // Force-release the mutex so this banner takes over from the one being shown
            while (mutex.isLocked) {
                mutex.unlock()
            }
        } else {
            pendingIds.add(id)
        }
        // Banners wait here one at a time; the lock is held until the shown banner resumes.
        mutex.lock(owner)
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                val skipThisMessage = hasPending && id in pendingIds
                if (skipThisMessage) {
                    pendingIds.remove(id)
                    hasPending = pendingIds.isNotEmpty()
                    continuation.resume(Unit) {}
                    return@suspendCancellableCoroutine
                }
                pendingIds.remove(id)
                bannerState.value = Banner(
                    message = message,
                    onAction = {
                        action()
                        if (continuation.isActive) {
                            continuation.resume(Unit) {}
                        }
                    },
                    title = title,
                    duration = duration,
                    // Its time up, the banner leaves the screen; resuming ends it, releasing the mutex to the next caller.
                    onVisibilityChanged = { visible ->
                        DragStateUpdater(this@BannerHost, continuation, onVisibilityChanged, 1).invoke(visible)
                    }
                )
            }
        } catch (e: Exception) {
            // On cancellation or failure the banner is cleared so it is not left on screen.
            bannerState.value = null
        } finally {
            // The lock may already have been taken over by a dismissing caller, so unlock only if
            // this call still holds it.
            if (mutex.holdsLock(owner)) {
                mutex.unlock(owner)
            }
        }
    }

    /**
     * Shows [message] at once in place of any banner showing, until it is dismissed; [priority] is
     * its rank among the screen's messages (0 for the ordinary ones).
     */
    fun show(message: String, priority: Int) {
        lateinit var banner: Banner
        banner = Banner(message, null, 4000L, { bannerState.value = null }) { dismissed ->
            if (dismissed && bannerState.value === banner) bannerState.value = null
        }
        bannerState.value = banner
    }
}
