// Stand-in for Compose UI's SemanticsProperties under its R8 name: a is one property key.
package d1

object t_2 {
    @JvmField
    val a = Any()
}
