// Stand-in for an R8-renamed kotlinx.coroutines job under its R8 name, called members only: k(cause) ends it with
// the failure.
package Xd

interface j0_2 {
    fun k(cause: Throwable)
}
