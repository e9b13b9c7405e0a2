/*
 * Backs the screen that VpnFragment opens when a connect attempt is rejected. registerWithActivity
 * obtains the VpnConnectRejectedViewModel from the fragment's own store, and createContent draws
 * it with VpnConnectRejectedContent. observeViewModel adds an event collection after the base
 * class's observers, where every event reaches the empty else branch.
 */
package com.valtavo.presentation.features.home.vpnConnectRejected

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import proxy.ProxyService
import fragment.BaseViewModelFragment
import extensions.observeFlow
import javax.inject.Inject
import rejected.VpnConnectRejectedContent
import rejected.VpnConnectRejectedViewModel

class VpnConnectRejectedFragment : BaseViewModelFragment<VpnConnectRejectedViewModel>() {

    @Inject
    lateinit var navigator: ProxyService

    override fun isDeleteFragment(): Boolean = true

    override fun registerWithActivity() {
        super.registerWithActivity()
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[VpnConnectRejectedViewModel::class.java]
    }

    override fun createContent(view: ComposeView) {
        view.setContent {
            VpnConnectRejectedContent(this@VpnConnectRejectedFragment)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observeFlow(this, viewModel.events) {
            when (it) {


                else -> {}
            }
        }
    }

}
