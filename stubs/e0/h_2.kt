// Stands for the R8-renamed Kotlin function type Function0.
package e0

typealias h_2 = () -> Unit
