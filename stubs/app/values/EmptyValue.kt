// Stand-in for an R8-renamed name of Kotlin's Unit: INSTANCE is the real one.
package app.values

object EmptyValue {
    @JvmField
    val INSTANCE: Unit = Unit
}
