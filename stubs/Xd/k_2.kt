// Stands for kotlinx.coroutines' CancellableContinuationImpl under its R8 name.
package Xd

typealias k_2<T> = kotlinx.coroutines.CancellableContinuation<T>
