// Stands for kotlinx.coroutines' MutableStateFlow under a renamed name: the real interface.
package flow

typealias MutableValueFlow<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
