package com.valtavo.presentation.features.home.login

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.banner.BannerHost
import di.ViewModelFactory
import javax.inject.Inject
import login.LoginContent
import app.login.LoginViewModel
import sheet.BaseSheetFragment
import util.LiveDataUtils

class LoginFragment : BaseSheetFragment<LoginViewModel>() {

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * One BannerHost per fragment instance; all three observers below show their messages through
     * it, always with priority 0.
     */
    private val subscriptions = BannerHost()

    override fun initViewModel() {
        super.initViewModel()
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[LoginViewModel::class]
    }

    override fun setComposeContent(composeView: ComposeView) {
        composeView.setContent {
            LoginContent()
        }
    }

    override fun observeState() {
        // A non-null fragment takes precedence over isBack. When neither is set, the event does
        // nothing.
        LiveDataUtils.observe(this, viewModel.events) { event ->
            when (event) {
                is LoginEvent.NavigateTo -> {
                    val fragment = event.fragment
                    if (fragment != null) {
                        navigate {
                            replaceFragment(fragment)
                        }
                    } else if (event.isBack) {
                        navBack()
                    }
                }
                is LoginEvent.Dismiss -> dismissAllowingStateLoss()
                is LoginEvent.Checkout -> subscriptions.show(message = getString(event.status), priority = 0)
            }
        }

        // status is used as a string resource id here, the same way Checkout events use it.
        LiveDataUtils.observe(this, viewModel.liveData) { event ->
            subscriptions.show(message = getString(event.status), priority = 0)
        }
    }

    /**
     * stateLiveData is observed with viewLifecycleOwner, so this observer ends with the view,
     * while the observers in observeState use the fragment itself.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (viewModel).stateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LoginState.Checkout -> subscriptions.show(message = getString(state.period), priority = 0)
                is LoginState.Connected -> subscriptions.show(message = getString(state.period), priority = 0)
            }
        }
    }

}
