// Stands for the R8-renamed Kotlin function type Function1.
package Ld

typealias c_2<P, R> = (P) -> R
