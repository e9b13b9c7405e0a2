package com.valtavo.presentation.features.home.torreRia

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import di.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.launch
import torreria.TorreRiaContent
import app.torreria.StorageFactory
import app.torreria.TorreRiaViewModel as TorreRiaViewModel2
import app.textfields.TextState
import proxy.ProxyService
import strings.hasText
import app.ui3.BaseNavFragment
import util.LiveDataUtils

class TorreRiaFragment : BaseNavFragment<TorreRiaViewModel2>() {
    @Inject
    lateinit var viewModelFactory4: ViewModelFactory

    lateinit var navigator: ProxyService

    override fun attachToBaseActivity() {
        super.attachToBaseActivity()
        // The TorreRiaViewModel2 is scoped to this fragment's viewModelStore, so repeated
        // lookups return the same instance.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[TorreRiaViewModel2::class]
    }

    override fun bindView(composeView: ComposeView) {
        // This local val shadows the property with the cast type for the rest of bindView.
        val viewModel = viewModel as TorreRiaViewModel2
        // The argument is optional. With no arguments or no initialLink key, link is null and
        // nothing is handed over; nor is it while the field already holds a link.
        val link = arguments?.getString("initialLink")
        // Hand a link passed in the arguments over to the view model
        if (link != null && link.hasText && !(viewModel.importState.c as TextState).text.hasText) {
            // Handed over once the screen is up and collects its view model's messages, so a link that
            // fails at once still shows why.
            viewLifecycleOwner.lifecycleScope.launch { viewLifecycleOwner.withResumed { viewModel.importLink(link) } }
        }
        composeView.setContent {
            TorreRiaContent()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        LiveDataUtils.observe(this, (viewModel as TorreRiaViewModel2).liveData) {
            viewModelEvent(it)
        }
    }

    private fun viewModelEvent(event: Any) = StorageFactory(this, 0)(event)
}
