// Stand-in for Navigation's NavGraph under its R8 name: s is its start destination.
package O3

open class y_2(id: w_2.Id) : w_2(id) {
    @JvmField
    var s: w_2? = null
}
