// Stand-in for Compose UI's SemanticsActions under its R8 name: b is one action key.
package d1

object k_2 {
    @JvmField
    val b = Any()
}
