// Stand-in for the Compose text library's FontFamilyResolverImpl under its R8 name: a(request) resolves a typeface
// request into a state holding the typeface, with the resolving function it is made with.
package k1

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

class j_2(private val resolve: (z_2) -> Any) {
    fun a(request: z_2): State<Any> = mutableStateOf(resolve(request))
}
