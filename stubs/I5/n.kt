// Stand-in for an R8-renamed install-referrer callback: c(result) when the referrer check completes.
package I5

interface n<T> {
    fun c(result: Boolean)
}
