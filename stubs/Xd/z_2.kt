// Stands for kotlinx.coroutines.CoroutineScope under its R8 name: the real interface.
package Xd

typealias z_2 = kotlinx.coroutines.CoroutineScope
