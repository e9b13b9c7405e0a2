package app.vpn.presentation

/**
 * Saves the tooltip state through the tooltip use case's repository.
 */
internal suspend fun HomeViewModel.waitAndResume() {
    // Calls the repository directly, and any exception propagates to the caller.
    saveTooltipUseCase.repository.saveTooltip()
}
