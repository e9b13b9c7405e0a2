// Stands for kotlinx.coroutines' CoroutineDispatcher under its R8 name: the real class.
package Xd

typealias v_2 = kotlinx.coroutines.CoroutineDispatcher
