// Stand-in for the Kotlin standard library's SuspendLambda (the base of compiled suspend lambdas), which is internal to
// the standard library and cannot be named from Kotlin; DispatchingThunk only casts to it.
package continuations

interface SuspendLambda
