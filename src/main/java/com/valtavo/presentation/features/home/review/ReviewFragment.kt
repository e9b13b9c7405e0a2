/*
 * Shows a review prompt dialog drawn by ReviewScreen over a ReviewViewModel. Values posted to the
 * view model's state go to an ActionHandler. The same state later tells onDismiss whether the
 * dialog closed after such a value or from outside.
 */
package com.valtavo.presentation.features.home.review

import analytics.AnalyticsEvent
import analytics.EventType
import android.content.DialogInterface
import androidx.lifecycle.ViewModelProvider
import app.lambda.ActionHandler
import androidx.compose.ui.platform.ComposeView as ComposeHostView
import fragment.BaseViewModelFragment as BaseViewModelDialogFragment
import extensions.observeLiveData
import proxy.ProxyService
import review.ReviewScreen
import review.ReviewViewModel

class ReviewFragment : BaseViewModelDialogFragment<ReviewViewModel>() {

    lateinit var navigator: ProxyService

    val screenArguments = lazy { requireArguments() }

    override fun registerWithActivity() {
        super.registerWithActivity()
        _viewModel = ViewModelProvider(this, viewModelFactory).get(ReviewViewModel::class.java)
    }

    override fun isDeleteFragment() = true

    override fun observeViewModel() {
        super.observeViewModel()
        // The answer's action: Rate runs Play's review flow, Dismiss closes the prompt.
        observeLiveData(this, viewModel.state) {
            // Null values are skipped, so nothing is handled until the view model posts a value.
            it?.let(ActionHandler(this, 1))
        }
    }

    override fun createContent(composeView: ComposeHostView) {
        composeView.setContent { ReviewScreen(viewModel) }
    }

    /**
     * Runs for every way the dialog goes away, including after a posted value; only the null
     * branch below sends a CLOSE event and calls close(false).
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // No state value means the dialog was closed without an event having been posted
        if (viewModel.state.value == null) {
            viewModel.logger.log(viewModel.logTag, "onDismissed: dismissed by outside click", null)
            // With no navigationListener attached, the analytics call is skipped, but close(false)
            // below still runs.
            navigationListener?.trackAction(AnalyticsEvent(EventType.CLOSE))
            viewModel.close(false)
        } else {
            viewModel.logger.log(viewModel.logTag, "onDismissed: dismissed by event", null)
        }
    }

}
