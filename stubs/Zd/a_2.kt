// Stands for kotlinx.coroutines' BufferOverflow under its R8 name: the real enum.
package Zd

typealias a_2 = kotlinx.coroutines.channels.BufferOverflow
