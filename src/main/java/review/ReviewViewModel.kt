/*
 * Turns a review answer into a fragment action on the state LiveData and saves the answer in the
 * background.
 */
package review

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.di.RepositoryHolder
import app.logging.Logger
import app.review.ReviewFragmentActions
import com.valtavo.data.repositories.UserPrefsStorage
import kotlinx.coroutines.launch

/**
 * The review prompt: the user's answer is saved, and a positive one ends the prompts; the answer goes to the fragment as
 * its action (a positive one Rate, a negative one Dismiss).
 */
class ReviewViewModel(
    appServicesProvider: RepositoryHolder,
    logger: Logger,
    private val userPrefsStorage: UserPrefsStorage,
) : BaseViewModel(appServicesProvider, logger) {

    /** The fragment's action once the user answered; null while the prompt is open unanswered. */
    val state = MutableLiveData<ReviewFragmentActions?>(null)

    fun onRated(positive: Boolean) {
        logger.log(logTag, "onRated: positive - $positive", null)
        // Set before the save starts, so the fragment can act on it without waiting. Setting value
        // must happen on the main thread.
        state.value = if (positive) ReviewFragmentActions.Rate else ReviewFragmentActions.Dismiss
        close(positive)
    }

    fun close(positive: Boolean) {
        // Runs in viewModelScope, so clearing the view model cancels a save that has not finished.
        viewModelScope.launch { userPrefsStorage.saveReview(positive) }
    }
}
