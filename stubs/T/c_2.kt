// Stand-in for an R8-renamed Compose foundation class: b its shared instance.
package T

class c_2 private constructor() {
    companion object {
        @JvmField
        val b = c_2()
    }
}
