// Stands for kotlin.Unit under its R8 name: a is Unit.
package xd

object C_2 {
    @JvmField
    val a: Unit = Unit
}
