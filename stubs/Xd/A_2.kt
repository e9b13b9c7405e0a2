// Stands for kotlinx.coroutines.CoroutineStart under its R8 name: the real enum.
package Xd

typealias A_2 = kotlinx.coroutines.CoroutineStart
