package com.valtavo.presentation.features.home.subscription

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.ui3.BaseNavFragment
import proxy.ProxyService
import extensions.observeFlow
import javax.inject.Inject
import subscription.SubscriptionScreenContent
import app.factory.SubscriptionViewModel

class SubscriptionFragment : BaseNavFragment<SubscriptionViewModel>() {

    @Inject
    lateinit var navigator: ProxyService

    override fun attachToBaseActivity() {
        super.attachToBaseActivity()
        // Scoped to this fragment's viewModelStore, so a recreated fragment gets the same
        // SubscriptionViewModel back.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[SubscriptionViewModel::class.java]
    }

    override fun bindView(view: ComposeView) {
        view.setContent {
            SubscriptionScreenContent(this@SubscriptionFragment)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Every event falls into the empty else branch, so events are collected but nothing reacts
        // to them.
        observeFlow(this, requireViewModel().events) {
            when (it) {


                else -> {}
            }
        }
    }

}
