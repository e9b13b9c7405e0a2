// Stand-ins for names DispatchTask reads: FontCallbackHolder holds the font callback that kind 6 tells of a retrieved
// typeface; PendingContinuation is Kotlin's Continuation, which kind 3 resumes with a failure.
package app.callbacks

class FontCallbackHolder(@JvmField var callback: Any?)

typealias PendingContinuation = kotlin.coroutines.Continuation<Any?>
