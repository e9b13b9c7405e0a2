/*
 * Gives every screen view model two hot event streams and some shared helpers. One-off events go
 * out through events, fed by showMessage and sendEvent, and close requests go out through
 * navigationEvents. Neither stream replays, so an event sent while nothing collects is lost. The
 * activity or fragment must therefore be collecting before the view model emits. Strings come from
 * the context held by the services holder's ad config.
 */
package app.base

import androidx.lifecycle.ViewModel
import app.di.RepositoryHolder
import app.logging.Logger
import effects.CloseEffect
import effects.MessageEffect
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Base of the screens' view models: the shared services, the logger, string lookup and the one-off
 * messages (toasts and snackbars) that the screen's activity shows.
 */
abstract class BaseViewModel(
    val appServicesProvider: RepositoryHolder,
    val logger: Logger,
) : ViewModel() {
    /**
     * Taken from the runtime class, so each subclass logs under its own name, for example
     * FeedbackViewModel.
     */
    val logTag: String = javaClass.simpleName

    /**
     * Eight spare slots let tryEmit succeed without suspending while a slow collector catches up;
     * once they are full, tryEmit returns false and the event is lost.
     */
    private val eventFlow = MutableSharedFlow<Any>(extraBufferCapacity = 8)

    /** Toasts and snackbars for the activity, each delivered once. */
    val events: SharedFlow<Any> = eventFlow

    private val navigationFlow = MutableSharedFlow<CloseEffect>(extraBufferCapacity = 1)

    /** Asks the screen's fragment to close itself. */
    val navigationEvents: SharedFlow<CloseEffect> = navigationFlow

    fun getString(resId: Int, vararg formatArgs: Any): String =
        appServicesProvider.adConfig.context.getString(resId, *formatArgs)

    fun close() {
        navigationFlow.tryEmit(CloseEffect)
    }

    /** The action of the snackbar shown with [tag] was tapped. */
    open fun onTagEvent(tag: String) {}

    /** The snackbar shown with [tag] was shown (true) or hidden (false). */
    open fun onTagFlag(tag: String, flag: Boolean) {}

    fun showMessage(message: () -> Any) {
        eventFlow.tryEmit(message())
    }

    /** A one-off event for the screen that observes [events]. */
    fun sendEvent(event: Any) {
        eventFlow.tryEmit(event)
    }
}

/** The splash's launch setup is a view model like the others. */
typealias BaseSetup = BaseViewModel

/** A toast to show; duration is Toast.LENGTH_SHORT or LENGTH_LONG. */
data class ToastMessage(val message: String, val duration: Int) : MessageEffect

/** A snackbar to show in the activity's banner host; a negative duration keeps it until its action. */
data class SnackbarMessage(
    val message: String,
    val duration: Long = 4000L,
    val action: String? = null,
    val tag: String? = null,
) : MessageEffect
