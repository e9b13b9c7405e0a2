package review

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.di.RepositoryHolder
import app.logging.Logger
import com.valtavo.data.repositories.UserPrefsStorage
import kotlinx.coroutines.launch

/** The review prompt: the user's answer is saved, and a positive one ends the prompts. */
class ReviewViewModel(
    appServicesProvider: RepositoryHolder,
    logger: Logger,
    private val userPrefsStorage: UserPrefsStorage,
) : BaseViewModel(appServicesProvider, logger) {

    /** The answer once given (true = positive); null while the prompt is open unanswered. */
    val state = MutableLiveData<Boolean?>(null)

    fun onRated(positive: Boolean) {
        logger.log(logTag, "onRated: positive - $positive", null)
        state.value = positive
        close(positive)
    }

    fun close(positive: Boolean) {
        viewModelScope.launch { userPrefsStorage.saveReview(positive) }
    }
}
