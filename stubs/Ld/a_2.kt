// Stands for the R8-renamed Kotlin function type Function0, as the Java code names it.
package Ld

interface a_2 : () -> Any?
