package app.viewmodel.extras

import androidx.lifecycle.j0_2
import kotlin.reflect.KClass

/**
 * Entry in the [initializers][InitializerFactory.initializers] that maps the specified [clazz] to its initializer.
 *
 */
public class InitializerEntry(
    public val clazz: KClass<*>,
    public val initializer: (CreationExtras) -> j0_2,
)
