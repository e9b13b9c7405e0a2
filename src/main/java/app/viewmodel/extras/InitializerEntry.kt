package app.viewmodel.extras

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Entry in the [initializers][InitializerFactory.initializers] that maps the specified [clazz] to its initializer.
 *
 */
public class InitializerEntry(
    public val clazz: KClass<*>,
    public val initializer: (CreationExtras) -> ViewModel,
)
