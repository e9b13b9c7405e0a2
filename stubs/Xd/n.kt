// Stand-in for kotlinx.coroutines' ChildHandle under its R8 name: parent is the job it belongs to.
package Xd

class n(@JvmField val parent: g0_2?)
