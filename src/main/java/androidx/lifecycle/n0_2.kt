/*
 * Creates view models for a requested class. c converts its argument to a Java class and calls b,
 * which ignores the extras and calls a, where Instantiator.newInstance builds the instance.
 */
package androidx.lifecycle

import app.util3.DataUtils
import app.tasks.Instantiator
import app.viewmodel.extras.MutableCreationExtras

open class n0_2 : m0_2 {
	override fun a(modelClass : Class<*>): ViewModel = Instantiator.newInstance(modelClass)

	override fun b(modelClass : Class<*>, extras : MutableCreationExtras): ViewModel = a(modelClass)

	final override fun c(modelClass: kotlin.jvm.internal.e_2, extras: MutableCreationExtras): ViewModel = b(DataUtils.getJavaClass(modelClass), extras)

	companion object {

		@JvmField
		var instance : n0_2? = null
	}
}
