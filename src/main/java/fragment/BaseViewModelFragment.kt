package fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import com.valtavo.data.repositories.TaggedLambda
import factories.AppViewModelFactory
import livedata.LiveDataUtils
import viewmodels.BaseViewModel
import javax.inject.Inject

/**
 * Subclasses must assign viewModel before onViewCreated, for example in onCreate or createContent;
 * otherwise events are never observed.
 */
abstract class BaseViewModelFragment<VM : BaseViewModel> : BaseDialogFragment() {
    @Inject
    lateinit var viewModelFactory: AppViewModelFactory
    lateinit var viewModel: VM

    /**
     * Listens to events from 'viewModel'. Called from onViewCreated() once 'viewModel' is set.
     */
    open fun observeViewModel() {
        LiveDataUtils.observe(this, viewModel.events, TaggedLambda(this, 16))
    }

    @CallSuper
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checked because viewModel is lateinit and reading it unset would throw.
        if (::viewModel.isInitialized) {
            observeViewModel()
        }
    }
}
