// Stand-in for an R8-renamed Compose holder: d() tells whether its work should start.
package B0

abstract class B_2 : A_2 {
    abstract fun d(): Boolean
}
