/*
 * Shows the connected TorreRia screen as Compose content and forwards each
 * TorreRiaViewModel.liveData value to a TaggedLambda built with this fragment and the number 29.
 */
package com.valtavo.presentation.features.home.torreRia

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.valtavo.data.repositories.TaggedLambda
import torreria.TorreRiaConnectedContent
import app.torreria.TorreRiaViewModel
import app.ui3.BaseNavFragment
import util.LiveDataUtils

class TorreRiaConnectedFragment : BaseNavFragment<TorreRiaViewModel>() {
    override fun attachToBaseActivity() {
        super.attachToBaseActivity()
        // The TorreRiaViewModel is scoped to this fragment's viewModelStore and survives
        // configuration changes.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[TorreRiaViewModel::class]
    }

    override fun bindView(composeView: ComposeView) {
        composeView.setContent {
            TorreRiaConnectedContent()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Reads the view model assigned in attachToBaseActivity, so that call has to come first;
        // every emitted value is forwarded unchanged to viewModelEvent.
        LiveDataUtils.observe(this, (viewModel as TorreRiaViewModel).liveData) {
            viewModelEvent(it)
        }
    }

    /**
     * A fresh TaggedLambda is created for every event and invoked with it immediately.
     */
    private fun viewModelEvent(event: Any) = TaggedLambda(this, 29)(event)
}
