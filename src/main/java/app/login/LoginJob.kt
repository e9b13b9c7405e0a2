/*
 * Runs the view model's login with the typed code as a coroutine block; the continuation argument
 * is not kept.
 */
package app.login

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Signs in with [code] (the key typed in the form). */
class LoginJob(
    val viewModel: LoginViewModel,
    val code: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.login(code)
}
