/*
 * Shows the login sheet as Compose content and turns view model output into navigation, dismissal,
 * link opening and banner messages. registerWithActivity obtains LoginViewModel first;
 * observeViewModel then handles events and liveData, and onViewCreated follows stateLiveData.
 * Every banner goes through the activity's BannerHost with a string resource looked up by
 * getString, so the fragment must be attached to a BaseActivity whenever any of these arrive.
 */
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
import app.login.OpenUrl as OpenLink
import fragment.BaseViewModelFragment as BaseSheetFragment
import com.valtavo.presentation.base.activity.BaseActivity
import proxy.ProxyService
import util.LiveDataUtils

class LoginFragment : BaseSheetFragment<LoginViewModel>() {

    @Inject
    lateinit var factory: ViewModelFactory

    lateinit var navigator: ProxyService

    /**
     * The activity's BannerHost; all three observers below show their messages through it, always
     * with priority 0.
     */
    private val subscriptions: BannerHost
        get() = (requireActivity() as BaseActivity<*>).bannerHost

    override fun registerWithActivity() {
        super.registerWithActivity()
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[LoginViewModel::class]
    }

    override fun createContent(composeView: ComposeView) {
        composeView.setContent {
            LoginContent()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A NavigateTo that carries a fragment replaces the current one; without a fragment it
        // goes back only when isBack is set, and otherwise does nothing.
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
                // The dashboard, Telegram bot and help links open through the navigator, as on the other screens.
                is OpenLink -> navigator.openLink(requireActivity() as BaseActivity<*>, event.url)
            }
        }

        // Every liveData value shows its status string as a banner, with no filtering by type.
        LiveDataUtils.observe(this, viewModel.liveData) { event ->
            subscriptions.show(message = getString(event.status), priority = 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The state observer below is tied to viewLifecycleOwner, so it stops when the view is
        // destroyed and is added again for each new view; states other than Checkout and Connected
        // show nothing.
        super.onViewCreated(view, savedInstanceState)

        (viewModel).stateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LoginState.Checkout -> subscriptions.show(message = getString(state.period), priority = 0)
                is LoginState.Connected -> subscriptions.show(message = getString(state.period), priority = 0)
            }
        }
    }

}
