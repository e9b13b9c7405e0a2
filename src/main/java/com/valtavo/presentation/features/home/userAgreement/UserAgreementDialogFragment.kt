package com.valtavo.presentation.features.home.userAgreement

import agreement.UserAgreementContent
import agreement.UserAgreementViewModel
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.support.AgreementDeclined
import app.support.OpenHome
import app.support.VpnConfigSetup
import proxy.ProxyService as ViewModelFactory
import fragment.BaseViewModelFragment
import extensions.observeFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.merge

class UserAgreementDialogFragment : BaseViewModelFragment<UserAgreementViewModel>() {

    @Inject
    lateinit var navigator: ViewModelFactory

    lateinit var agreementSetup: VpnConfigSetup

    override fun isDeleteFragment(): Boolean = true

    override fun registerWithActivity() {
        super.registerWithActivity()
        // This is built in the registerWithActivity hook of BaseViewModelFragment. It is scoped to
        // this dialog's own viewModelStore and is cleared when the dialog is destroyed for good.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[UserAgreementViewModel::class.java]
        // The agreement's own decline (ViewActionHandler kind 7) acts on the launch setup.
        agreementSetup = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[VpnConfigSetup::class.java]
    }

    override fun createContent(view: ComposeView) {
        view.setContent {
            UserAgreementContent(this@UserAgreementDialogFragment)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Declined: the dialog closes without saving, as Back does, so the agreement is asked again on the next start.
        // Every other event is ignored.
        observeFlow(this, merge(requireViewModel().events, agreementSetup.events)) {
            when (it) {
                AgreementDeclined -> dismiss()
                else -> {}
            }
        }
        // Accepted: the setup has saved the answer and moves on to home, which is already open.
        observeFlow(this, agreementSetup.stateFlow) {
            if (it == OpenHome) dismiss()
        }
    }

}
