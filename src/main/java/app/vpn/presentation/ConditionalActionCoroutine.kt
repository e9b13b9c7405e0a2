package app.vpn.presentation

/**
 * Дожидается delayHelper и затем выполняет одно из действий
 * в зависимости от условия.
 */
class ConditionalActionCoroutine(
    private val delayHelper: ProxyBinding,
    private val condition: Boolean,
    private val onTrueAction: () -> Unit,
    private val onFalseAction: () -> Unit
) {
    suspend fun run() {
        // Suspends until the delay finishes; if the coroutine is cancelled during the wait,
        // neither action runs.
        delayHelper.awaitDelay()
        // The condition is fixed at construction, so it is not checked again after the delay.
        if (condition) onTrueAction() else onFalseAction()
    }
}
