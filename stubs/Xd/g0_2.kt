// Stands for kotlinx.coroutines' Job under its R8 name.
package Xd

typealias g0_2 = kotlinx.coroutines.Job
