package fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import com.valtavo.data.repositories.TaggedLambda
import di.ViewModelFactory as AppViewModelFactory
import util.LiveDataUtils
import effects.UiEffect
import kotlinx.coroutines.flow.filterIsInstance
import app.base.BaseViewModel
import javax.inject.Inject

/**
 * Subclasses must assign viewModel before onViewCreated, for example in onCreate or createContent;
 * otherwise events are never observed.
 */
abstract class BaseViewModelFragment<VM : BaseViewModel> : BaseDialogFragment() {
    @Inject
    lateinit var viewModelFactory: AppViewModelFactory

    /** Set by the subclass's registerWithActivity; null while injection has not run. */
    var _viewModel: VM? = null
    var viewModel: VM
        get() = _viewModel!!
        set(value) {
            _viewModel = value
        }

    fun requireViewModel(): VM = viewModel

    /**
     * Listens to events from 'viewModel'. Called from onViewCreated() once 'viewModel' is set.
     */
    open fun observeViewModel() {
        // The one event stream also carries the screen's own events; only the effects reach the handler.
        LiveDataUtils.observe(this, viewModel.events.filterIsInstance<UiEffect>(), TaggedLambda(this, 16))
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checked because reading viewModel unset would throw.
        if (_viewModel != null) {
            observeViewModel()
        }
    }
}
