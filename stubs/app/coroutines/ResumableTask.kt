// Stand-ins for R8-renamed kotlinx.coroutines names, as DispatchTask (kind 8, a Handler dispatcher's delayed resume)
// reads them: ResumableTask is the real CancellableContinuation, GetLastVpnConnectionContinuation the dispatcher it
// resumes on (a real CoroutineDispatcher); resumeDirect (app/tasks2/DispatchTaskCalls.kt) is resumeUndispatched.
package app.coroutines

typealias ResumableTask = kotlinx.coroutines.CancellableContinuation<Any?>

typealias GetLastVpnConnectionContinuation = kotlinx.coroutines.CoroutineDispatcher
