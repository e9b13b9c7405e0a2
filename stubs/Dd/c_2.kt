// Stands for Kotlin's Continuation under its R8 name: the real interface.
package Dd

typealias c_2 = kotlin.coroutines.Continuation<Any?>
