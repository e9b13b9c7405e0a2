package com.valtavo.presentation.features.home.userAgreement

import agreement.UserAgreementContent
import agreement.UserAgreementViewModel
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import proxy.ProxyService as ViewModelFactory
import fragment.BaseViewModelFragment
import extensions.observeFlow
import javax.inject.Inject

class UserAgreementDialogFragment : BaseViewModelFragment<UserAgreementViewModel>() {

    @Inject
    lateinit var navigator: ViewModelFactory

    override fun isDeleteFragment(): Boolean = true

    override fun registerWithActivity() {
        super.registerWithActivity()
        // This is built in the registerWithActivity hook of BaseViewModelFragment. It is scoped to
        // this dialog's own viewModelStore and is cleared when the dialog is destroyed for good.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[UserAgreementViewModel::class.java]
    }

    override fun createContent(view: ComposeView) {
        view.setContent {
            UserAgreementContent(this@UserAgreementDialogFragment)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Every event currently reaches the empty else branch and is ignored.
        observeFlow(this, requireViewModel().events) {
            when (it) {


                else -> {}
            }
        }
    }

}
