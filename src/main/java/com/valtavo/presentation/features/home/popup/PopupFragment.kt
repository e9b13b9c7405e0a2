/*
 * Shows a popup dialog whose Compose content is drawn from a PopupViewModel, which is obtained
 * when the fragment registers with its activity. Values posted to the view model's liveData go to
 * a StorageFactory handler, and every dismissal reports an empty result to the parent fragment
 * manager.
 */
package com.valtavo.presentation.features.home.popup

import android.content.DialogInterface
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView as ComposeHostView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import fragment.BaseViewModelFragment as BaseViewModelDialogFragment
import extensions.observeLiveData
import app.popup.PopupViewModel
import app.popup.Content
import app.torreria.StorageFactory
import proxy.ProxyService

class PopupFragment : BaseViewModelDialogFragment<PopupViewModel>() {

    lateinit var navigator: ProxyService

    /**
     * Holds a Lazy rather than the controller, so callers read navController.value; the lookup
     * runs on that first read and needs the fragment attached to a navigation host.
     */
    val navController = lazy { findNavController() }

    val screenArguments = lazy { requireArguments() }

    override fun registerWithActivity() {
        super.registerWithActivity()
        _viewModel = ViewModelProvider(this, viewModelFactory).get(PopupViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observeLiveData(this, viewModel.state) {

        }
        observeLiveData(this, viewModel.liveData) { StorageFactory(this, 6)(it) }
    }

    override fun createContent(composeView: ComposeHostView) {
        composeView.setContent {
            PopupViewModel.Content(viewModel)
        }
    }

    override fun isDeleteFragment() = true

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Fires on every dismissal; the empty Bundle carries no data, so a listener registered for
        // this key learns only that the popup closed.
        parentFragmentManager.setFragmentResult(
            "PopupFragment_result",
            Bundle()
        )
    }

}
