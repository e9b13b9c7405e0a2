// Stand-in for AppCompat's TintTypedArray under an R8-renamed name: the wrapped TypedArray.
package widget

import android.content.res.ColorStateList
import android.content.res.TypedArray

class TintTypedAttributes(val wrapped: TypedArray) {
    /**
     * This reads the TypedArray directly, where AppCompat's TintTypedArray first tries the
     * resource id through AppCompatResources.
     */
    fun getColorStateList(index: Int): ColorStateList? = wrapped.getColorStateList(index)
}
