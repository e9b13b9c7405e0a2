/*
 * Wraps fragment-bound actions as a Thunk whose invoke picks one by kind. An unknown kind throws
 * rather than doing nothing.
 */
package actions

import app.factory.SubscriptionScreenState
import app.ui3.BaseFragment
import app.factory.SubscriptionViewModel
import com.valtavo.presentation.base.activity.BaseActivity
import functions.Thunk

/** A no-argument action bound to a fragment (R8-merged); [kind] picks it: 4 buys the subscription screen's chosen plan. */
class FragmentLambda(private val fragment: BaseFragment<*>, private val kind: Int) : Thunk {
    override fun invoke(): Any? {
        when (kind) {
            4 -> {
                // The cast needs the fragment's view model to be the subscription one. The next
                // line also needs the live data to already hold a SubscriptionScreenState, or the
                // cast throws.
                val viewModel = fragment.requireViewModel() as SubscriptionViewModel
                // Nothing is bought before the plans have loaded and one of them is chosen.
                val chosen = (viewModel.stateLiveData.value as SubscriptionScreenState).items.firstOrNull { it.selected }
                if (chosen != null) viewModel.onPurchaseClicked(chosen, fragment.requireActivity() as BaseActivity<*>)
            }
            else -> throw IllegalStateException("No action for kind $kind")
        }
        // Unit whatever happened, including when no plan was selected and nothing was bought.
        return Unit
    }
}
