// Stands for kotlin's exception helpers under their R8 name: M(exception, other) is addSuppressed.
package A5

object x_2 {
    @JvmStatic
    fun M(exception: Throwable, other: Throwable) = exception.addSuppressed(other)
}
