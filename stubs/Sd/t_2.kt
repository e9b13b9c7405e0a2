// Stand-in for an R8-renamed name of Kotlin's KVariance.
package Sd

enum class t_2 { INVARIANT, IN, OUT }
