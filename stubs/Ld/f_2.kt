// Stands for the R8-renamed Kotlin function type Function3.
package Ld

typealias f_2<P1, P2, P3, R> = (P1, P2, P3) -> R
