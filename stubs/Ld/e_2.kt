// Stands for the R8-renamed Kotlin function type Function2.
package Ld

typealias e_2<P1, P2, R> = (P1, P2) -> R
