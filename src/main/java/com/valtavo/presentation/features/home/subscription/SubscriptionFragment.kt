/*
 * Backs the subscription screen on the same pattern as the other home fragments. The
 * SubscriptionViewModel comes from the fragment's own store, and SubscriptionScreenContent draws
 * it. Each OpenUrl event from the view model goes to a fresh ActionHandler built with this
 * fragment.
 */
package com.valtavo.presentation.features.home.subscription

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.ui3.BaseNavFragment
import proxy.ProxyService
import extensions.observeFlow
import javax.inject.Inject
import subscription.SubscriptionScreenContent
import app.factory.SubscriptionViewModel
import app.factory.OpenUrl
import app.lambda.ActionHandler

class SubscriptionFragment : BaseNavFragment<SubscriptionViewModel>() {

    @Inject
    lateinit var navigator: ProxyService

    override fun attachToBaseActivity() {
        super.attachToBaseActivity()
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[SubscriptionViewModel::class.java]
    }

    override fun bindView(view: ComposeView) {
        view.setContent {
            SubscriptionScreenContent(this@SubscriptionFragment)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The privacy and terms links open through the navigator; other events are left to the base.
        observeFlow(this, requireViewModel().events) {
            // A new handler is built for every OpenUrl value, and any other event type falls
            // through without action.
            when (it) {
                is OpenUrl -> ActionHandler(this, 12)(it)

                else -> {}
            }
        }
    }

}
