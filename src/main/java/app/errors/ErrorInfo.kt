/*
 * Chains init errors, and the two-argument constructor copies the cause's code: ErrorInfo("retry",
 * ErrorInfo("timeout", 7)) prints ErrorInfo(7, retry, cause=ErrorInfo(7, timeout)).
 */
package app.errors

/** An error of the CAS init: its message and code, and the error it wraps, whose code it keeps. */
class ErrorInfo(val message: String, val code: Int, val cause: ErrorInfo? = null) {

    constructor(message: String, cause: ErrorInfo) : this(message, cause.code, cause)

    override fun toString(): String = "ErrorInfo($code, $message${cause?.let { ", cause=$it" } ?: ""})"
}
