// Stand-in for Kotlin's KotlinNothingValueException under its R8 name (the real one is not public).
package I8

class k_2 : RuntimeException()
