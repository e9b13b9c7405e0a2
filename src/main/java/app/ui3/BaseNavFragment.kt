package app.ui3

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.valtavo.data.repositories.TaggedLambda
import com.valtavo.presentation.base.activity.BaseActivity
import app.base.BaseViewModel as AppUpdateManager
import util.LiveDataUtils as Observers

abstract class BaseNavFragment<VM : AppUpdateManager> : BaseFragment<VM>() {

    /**
     * Resolved on first use, since no controller can be found while the fragment is being
     * constructed.
     */
    val navController: Lazy<NavController> =
        lazy { findNavController() }

    /**
     * Created disabled, so back presses pass through until something enables it.
     */
    val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            close()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        Observers.observe(this, viewModel.navigationEvents, TaggedLambda(this, 11))
    }

    fun onNavigationRequest(navigationRequest: NavDirections) {
        // Also skips when there is no current destination. An action unknown to the destination
        // would otherwise make navigate throw.
        val controller = navController.value
        // Only navigate when the current destination knows the action
        if (controller.currentDestination?.getAction(navigationRequest.actionId) != null) {
            controller.navigate(navigationRequest.actionId, navigationRequest.arguments)
        }
    }

    /** Back one screen; at the start of the stack the activity handles back. */
    fun close() {
        // When the navigation stack can't go further up, the host activity handles it
        if (!navController.value.navigateUp()) {
            val activity = requireActivity()
            (activity as? BaseActivity<*>)?.handleBackPressed()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and
        // registered again for each new view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
    }
}
