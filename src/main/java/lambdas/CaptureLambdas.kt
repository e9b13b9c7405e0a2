/*
 * Aliases only; they add no behaviour to ActionHandler or SwitchLambda.
 */
package lambdas

// The R8-merged lambdas the server sheet's body builds, under the names it gives them: kind 6 of the one-capture
// class clears the focus, kind 5 of the two-capture class lays out the server list.
typealias SingleCaptureLambda = app.lambda.ActionHandler

typealias DoubleCaptureLambda = app.lambda.SwitchLambda
