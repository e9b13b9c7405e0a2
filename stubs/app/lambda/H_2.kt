// Stand-in for an R8-renamed holder that AdTimeoutCallback kind 0 reads: a its value, b the part whose presence picks
// the result.
package app.lambda

class H_2(@JvmField val a: Any?, @JvmField val b: Any?)
