// Stand-in for a readable rename of Kotlin's NoWhenBranchMatchedException: the real one.
package errors

typealias NoMatchingBranchException = kotlin.NoWhenBranchMatchedException
