// Stand-in for kotlinx.coroutines' ChildHandle under its R8 name: parent is the job it belongs to.
package Xd

import kotlinx.coroutines.Job

class n(@JvmField val parent: Job?)
