/*
 * Builds a ViewModel by finding the first entry whose clazz equals the requested class's KClass
 * and calling its initializer with the extras. Later entries for the same class are never used.
 */
package app.viewmodel.extras

import androidx.lifecycle.ViewModel
import androidx.lifecycle.m0_2

/**
 * `ViewModel` factory that builds `ViewModel`s from a fixed set of [initializers].
 */
public class InitializerFactory(public vararg val initializers: InitializerEntry) : m0_2 {

    @Suppress("UNCHECKED_CAST")
    override fun b(modelClass: Class<*>, extras: MutableCreationExtras): ViewModel {
        val modelKotlinClass = modelClass.kotlin
        val initializer = initializers.firstOrNull { it.clazz == modelKotlinClass }?.initializer

        // Throws IllegalArgumentException naming the class when no entry matches, so with zero
        // initializers every request throws.
        return initializer?.invoke(extras)
            ?: throw IllegalArgumentException("No initializer set for given class ${modelKotlinClass.simpleName}")
    }
}
