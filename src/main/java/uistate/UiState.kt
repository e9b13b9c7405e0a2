/*
 * Loading carries nothing, while Loaded carries data that may be null.
 */
package uistate

/** The state of a screen's content: still loading, or loaded with its data. */
sealed interface UiState

data object Loading : UiState

data class Loaded(val data: Any?) : UiState
