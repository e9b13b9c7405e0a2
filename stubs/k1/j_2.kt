// Stand-in for the Compose text library's FontFamilyResolverImpl under its R8 name: a(request) resolves a typeface
// request into a state holding the typeface, with the resolving function it is made with. d is its font list loader
// (a the typeface cache: c the loaded ones, d the missing ones, e its lock; b the scope of async loads), a the
// platform font adapter (c(font) loads one font), f the maker of the default typeface for a request.
package k1

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class j_2(private val resolve: (z_2) -> Any) {
    fun a(request: z_2): State<Any> = mutableStateOf(resolve(request))

    class Cache {
        @JvmField
        val c = z.s_2()

        @JvmField
        val d = z.G_2()

        @JvmField
        val e = Any()
    }

    class Loader(@JvmField val a: Cache, @JvmField val b: CoroutineScope)

    fun interface Adapter {
        fun c(font: x_2): Any?
    }

    @JvmField
    val d = Loader(Cache(), MainScope())

    /**
     * Every font loads as null here, unlike the platform font loader, which loads it.
     */
    @JvmField
    val a = Adapter { null }

    @JvmField
    val f: (Any?) -> Any? = { resolve(it as z_2) }
}
