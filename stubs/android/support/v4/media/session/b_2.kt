// Stands for Compose runtime-livedata's observeAsState under an R8 name: w(liveData, composer, changed). H is an
// R8-renamed Compose text helper merged into the same name: it applies the font synthesis to a loaded typeface; in
// this stand-in the typeface is kept as loaded. i(value, min, max) is Kotlin's coerceIn. g(builder) is Kotlin's build()
// of a list builder.
package android.support.v4.media.session

import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import h0.s_2

object b_2 {
    @JvmStatic
    fun <T> w(liveData: LiveData<T>, composer: s_2, changed: Int): State<T?> = composer.call { liveData.observeAsState() }

    @JvmStatic
    fun H(synthesis: Any?, typeface: Any?, font: Any?, weight: Any?, style: Int): Any? = typeface

    @JvmStatic
    fun i(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic
    fun <E> g(builder: List<E>): List<E> = builder
}
