/*
 * Adapts one function value to a LiveData Observer: onChanged hands each value to delegate, after
 * casting it to the handler type that kind selects. Equality and hashing depend only on the
 * delegate, which other observers expose through FunctionAdapter's getFunctionDelegate. As a
 * result, two wrappers around the same function count as the same observer.
 */
package app.core

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * kind is fixed at construction and chooses the cast in every method; any value other than 0, 1
 * and 2, negatives included, takes the last branch.
 */
class FunctionObserver(
    val delegate: (Any?) -> Any?,
    val kind: Int
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        when (kind) {
            // If the delegate is not of the handler type for its kind, this throws
            // ClassCastException on the first value delivered.
            0 -> (delegate as ProfileActionHandler).invoke(value)
            1 -> (delegate as StateChangeHandler).invoke(value)
            2 -> delegate.invoke(value)
            else -> (delegate as LoginEventHandler).invoke(value)
        }
    }

    /**
     * Every branch runs the same test and ignores kind, so wrappers of one function with different
     * kinds are equal; hashCode also follows the delegate, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> other is Observer<*> && other is FunctionAdapter && delegate == (other as FunctionAdapter).getFunctionDelegate()
        1 -> other is Observer<*> && other is FunctionAdapter && delegate == (other as FunctionAdapter).getFunctionDelegate()
        2 -> other is Observer<*> && other is FunctionAdapter && delegate == (other as FunctionAdapter).getFunctionDelegate()
        else -> other is Observer<*> && other is FunctionAdapter && delegate == (other as FunctionAdapter).getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> delegate as ProfileActionHandler
        1 -> delegate as StateChangeHandler
        // Any Kotlin function value already is a Function<*>, so this cast cannot fail.
        2 -> delegate as Function<*>
        else -> delegate as LoginEventHandler
    }

    override fun hashCode(): Int = when (kind) {
        0 -> delegate.hashCode()
        1 -> delegate.hashCode()
        2 -> delegate.hashCode()
        else -> delegate.hashCode()
    }
}
