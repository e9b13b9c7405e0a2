/*
 * Runs one of many small UI and teardown actions, picked by the action index, on the bound
 * receiver, which is cast to the type that action needs. Most branches log a named event through
 * the receiver's logger, then send a one-shot event, write a new value into a state holder through
 * G, or launch a suspend block in viewModelScope. Indices 9 and 10 return a value, and every other
 * branch returns Unit. Any index above 28, or below 0, falls into the final branch. If the
 * receiver does not match the type an index expects, the cast throws ClassCastException before any
 * work is done.
 */
package app.vpn.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.util.Log
import android.view.View
import androidx.lifecycle.L_2
import androidx.lifecycle.viewModelScope
import app.about.AboutViewModel
import app.about.OpenUrl
import app.base.ToastMessage
import app.capture.ContentCaptureSupport
import app.capture.ContentCaptureWrapper
import app.concurrent.runBlockingTask
import app.db.Database
import app.db.RefreshJob
import deletion.DeleteEffect as CloseDialog
import app.dialog.ConfirmAction
import delete.DeleteViewModel as ConfirmViewModel
import app.feedback.FeedbackViewModel
import app.feedback.SubmitFeedbackRoutine
import app.feedback.FeedbackViewModel as FeedbackSheetViewModel
import app.feedback.SubmitFeedbackRoutine as SubmitFromSheet
import feedbackstate.FeedbackState as FeedbackFormState
import app.login.LoginJob
import app.login.LoginViewModel
import app.login.OpenUrl as OpenLink
import app.login.state.LoginState
import app.personal.OpenPersonalVpnPage
import app.torreria.PersonalVpnClickedJob
import app.torreria.TorreRiaViewModel as PersonalVpnViewModel
import app.factory.OpenUrl as OpenPremiumFaq
import app.factory.SubscriptionViewModel as PremiumViewModel
import app.support.AgreementDeclined
import app.support.VpnConfigSetup as AgreementViewModel
import app.support.OnUserAgreementAccepted
import app.ui.ActionItem
import app.ui.ValueProvider
import app.util.localizeUrl
import com.valtavo.presentation.features.splash.SplashActivity
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import uistate.Loading

/**
 * Bound function reference that runs one of several UI actions on its receiver.
 *
 * The [action] index selects which action is run; the receiver type depends on it.
 */
class ViewActionHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val action: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {

    /**
     * The result is the provider's value for index 9, a capture wrapper or null for index 10, and
     * Unit for every other index. Launched coroutines are only started here, so invoke returns
     * before they finish.
     */
    override fun invoke(): Any? {
        when (action) {
            0 -> {
                val viewModel = receiver as HomeViewModel
                viewModel.logger.info(viewModel.logTag, "onSettingsClicked", null)
                viewModel.sendEvent(OpenSettings)
            }

            1 -> {
                val viewModel = receiver as HomeViewModel
                viewModel.logger.info(viewModel.logTag, "onFeedbackClicked", null)
                viewModel.sendEvent(OpenFeedback)
            }

            2 -> {
                val viewModel = receiver as HomeViewModel
                viewModel.logger.info(viewModel.logTag, "onSettingsClicked", null)
                viewModel.sendEvent(OpenSettingsScreen)
            }

            3 -> {
                val viewModel = receiver as HomeViewModel
                viewModel.logger.info(viewModel.logTag, "onPcAndTvClicked", null)
                viewModel.sendEvent(OpenPcAndTv)
            }

            // Logging and event sending for this action are left to
            // HomeViewModel.onTorreRiaClicked itself.
            4 -> (receiver as HomeViewModel).onTorreRiaClicked()

            5 -> {
                val viewModel = receiver as PremiumViewModel
                // The literal address goes through localizeUrl before it is wrapped, so the event
                // carries whatever localizeUrl returns rather than the literal.
                val url = localizeUrl("https://provider.example/en/faq/premium-payment")
                viewModel.sendEvent(OpenPremiumFaq(url))
            }

            6 -> {
                val viewModel = receiver as AgreementViewModel
                viewModel.logger.info(viewModel.logTag, "onUserAgreementAccepted", null)
                // The accept work runs in viewModelScope, so it is cancelled if the view model is
                // cleared before it finishes.
                viewModel.viewModelScope.launch(block = OnUserAgreementAccepted(viewModel, null))
            }

            7 -> {
                val viewModel = receiver as AgreementViewModel
                viewModel.logger.info(viewModel.logTag, "onUserAgreementDeclined", null)
                viewModel.sendEvent(AgreementDeclined)
            }

            8 -> {
                val activity = receiver as SplashActivity
                val logTag = activity.logTag
                activity.logger.info(logTag, "openTelegramSupport", null)
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://t.me/example_support_bot")
                )
                // If no installed app can handle the VIEW intent, the ActivityNotFoundException is
                // logged and swallowed, so the splash activity carries on.
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    activity.logger.error(logTag, "openTelegramSupport: failed", e)
                }
            }

            // This is the only branch that returns a value supplied by the receiver rather than
            // Unit or a wrapper.
            9 -> return (receiver as ValueProvider).provide()

            10 -> {
                val view = receiver as View
                // Capture support is enabled only on API 30 and newer. The session is read on
                // API 29 and newer and may be null.
                if (Build.VERSION.SDK_INT >= 30) {
                    ContentCaptureSupport.enable(view)
                }
                val session = if (Build.VERSION.SDK_INT >= 29) view.contentCaptureSession else null
                // Below API 29, or when the view has no session, the caller gets null instead of a
                // wrapper.
                return if (session != null) ContentCaptureWrapper(session, view) else null
            }

            // Whatever onClick returns is discarded, and the branch yields Unit.
            11 -> (receiver as ActionItem).onClick.invoke()

            12 -> {
                val database = receiver as Database
                // The database's coroutine scope is cancelled first, so its background work stops
                // before the connection pool is closed at the end of this branch.
                database.coroutineScope.cancel(null)
                val client = database.invalidationTracker.multiInstanceClient
                // The compareAndSet from false to true lets the multi-instance teardown run at
                // most once, even across repeated or concurrent calls. Later calls, or a database
                // with no client, go straight to closing the pool.
                if (client != null && client.stopped.compareAndSet(false, true)) {
                    val registry = client.registry
                    val observer = client.observer
                    val lock = registry.lock
                    // The observer is removed while the registry lock is held, and the unlock sits
                    // in finally so an exception during removal cannot leave the lock held.
                    lock.lock()
                    val wrapper = try {
                        registry.observers.remove(observer)
                    } finally {
                        lock.unlock()
                    }
                    if (wrapper != null) {
                        val triggers = registry.triggers
                        val tableIds = wrapper.tableIds
                        // Refresh only when the removal changed the observed tables
                        if (triggers.tableStates.onRemoved(tableIds)) {
                            // runBlockingTask blocks the calling thread until the refresh job
                            // finishes, so the refresh is complete before the callback is
                            // unregistered.
                            runBlockingTask(RefreshJob(registry, null))
                        }
                    }
                    try {
                        // A null service skips the unregister call. A RemoteException is only
                        // logged, so unbindService below still runs.
                        client.service?.unregisterCallback(client.callback, client.clientId)
                    } catch (e: RemoteException) {
                        Log.w("ROOM", "Cannot unregister multi-instance invalidation callback", e)
                    }
                    client.context.unbindService(client.serviceConnection)
                }
                // The pool is closed on every path through this branch, whether or not a client
                // existed or had already been stopped.
                database.connectionManager.connectionPool.close()
            }

            13 -> (receiver as AboutViewModel).close()

            14 -> {
                val viewModel = receiver as AboutViewModel
                viewModel.logger.info(viewModel.logTag, "onPrivacyClicked", null)
                viewModel.sendEvent(OpenUrl(localizeUrl("https://provider.example/en/policy")))
            }

            15 -> {
                val viewModel = receiver as AboutViewModel
                viewModel.logger.info(viewModel.logTag, "onTermsClicked", null)
                viewModel.sendEvent(OpenUrl(localizeUrl("https://provider.example/en/terms")))
            }

            16 -> {
                val viewModel = receiver as ConfirmViewModel
                viewModel.logger.info(viewModel.logTag, "onBackClicked", null)
                viewModel.sendEvent(CloseDialog)
            }

            17 -> {
                val viewModel = receiver as ConfirmViewModel
                viewModel.logger.info(viewModel.logTag, "onYesClicked", null)
                // The confirm action is launched and CloseDialog is sent straight away, so the
                // dialog closes without waiting for the action to finish.
                viewModel.viewModelScope.launch(block = ConfirmAction(viewModel, null))
                viewModel.sendEvent(CloseDialog)
            }

            18 -> {
                val viewModel = receiver as ConfirmViewModel
                viewModel.logger.info(viewModel.logTag, "onNoClicked", null)
                viewModel.sendEvent(CloseDialog)
            }

            19 -> {
                val viewModel = receiver as FeedbackViewModel
                viewModel.logger.info(viewModel.logTag, "onSendButtonClicked", null)
                val form = viewModel.state
                // The state holder gets a fresh copy equal to the current form, and only then does
                // the submission coroutine start.
                form.G((form.c as FeedbackFormState).copy())
                viewModel.viewModelScope.launch(block = SubmitFeedbackRoutine(viewModel, null))
            }

            20 -> {
                val viewModel = receiver as LoginViewModel
                viewModel.logger.info(viewModel.logTag, "onCodeVisibilityToggle", null)
                val loginState = viewModel.loginState
                val state = loginState.c as LoginState
                // Only isCodeVisible is flipped; copy keeps every other login field. For example,
                // true becomes false.
                loginState.G(state.copy(isCodeVisible = !state.isCodeVisible))
            }

            21 -> {
                val viewModel = receiver as LoginViewModel
                viewModel.logger.info(viewModel.logTag, "onDashboardClicked", null)
                val url = localizeUrl("https://provider.example/en/dashboard")
                viewModel.sendEvent(OpenLink(url))
            }

            22 -> {
                val viewModel = receiver as LoginViewModel
                viewModel.logger.info(viewModel.logTag, "onTelegramBotClicked", null)
                viewModel.sendEvent(OpenLink("https://t.me/example_support_bot"))
            }

            23 -> {
                val viewModel = receiver as LoginViewModel
                viewModel.logger.info(viewModel.logTag, "onHelpClicked", null)
                val url = localizeUrl("https://provider.example/en/faq/app-auth")
                viewModel.sendEvent(OpenLink(url))
            }

            24 -> {
                val viewModel = receiver as LoginViewModel
                viewModel.logger.info(viewModel.logTag, "onLoginClicked", null)
                val code = (viewModel.loginState.c as LoginState).code
                // A code made only of whitespace, such as three spaces, counts as blank, so it
                // shows the toast and starts no login.
                if (!code.isBlank()) {
                    // Progress is set to Loading before LoginJob launches, so the loading state is
                    // in place while the job runs.
                    viewModel.progress.j(Loading)
                    viewModel.viewModelScope.launch(block = LoginJob(viewModel, code, null))
                } else {
                    // The toast text comes from a string resource, and the second argument is
                    // passed to ToastMessage unchanged.
                    val message = ToastMessage(viewModel.getString(2132017406), 1)
                    viewModel.showMessage { message }
                }
            }

            25 -> {
                val viewModel = receiver as PersonalVpnViewModel
                viewModel.logger.info(viewModel.logTag, "onButtonClicked", null)
                val url = localizeUrl("https://provider.example/en/personal-vpn")
                viewModel.sendEvent(OpenPersonalVpnPage(url))
                // The page-open event is sent before the click job starts, and the job runs on its
                // own in viewModelScope.
                viewModel.viewModelScope.launch(block = PersonalVpnClickedJob(viewModel, null))
            }

            26 -> (receiver as FeedbackSheetViewModel).close()

            27 -> {
                val viewModel = receiver as FeedbackSheetViewModel
                // The confirmation is shown only for a valid form. An invalid form leaves
                // confirmVisible as it is.
                if ((viewModel.state.c as FeedbackFormState).isValid) {
                    viewModel.confirmVisible.G(true)
                }
            }

            28 -> {
                val viewModel = receiver as FeedbackSheetViewModel
                viewModel.confirmVisible.G(false)
            }

            else -> {
                // The form is submitted only when valid. The confirmation is hidden first, then
                // the state holder gets a copy of the form, then the submission starts. For an
                // invalid form nothing changes.
                val viewModel = receiver as FeedbackSheetViewModel
                val form = viewModel.state
                if ((form.c as FeedbackFormState).isValid) {
                    viewModel.confirmVisible.G(false)
                    form.G((form.c as FeedbackFormState).copy())
                    viewModel.viewModelScope.launch(block = SubmitFromSheet(viewModel, null))
                }
            }
        }
        return Unit
    }
}
