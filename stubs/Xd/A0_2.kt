// Stands for kotlinx.coroutines' Job under its R8 name: the real interface.
package Xd

typealias A0_2 = kotlinx.coroutines.Job
