// Stand-in for Material's ShapeAppearanceModel and its builder (renamed): the style ids and default size it is
// built from.
package app.ads

import android.content.Context

class ResourceLoader(@JvmField val styleResId: Int, @JvmField val overlayResId: Int, @JvmField val defaultSize: ResourceConfig) {
    class Builder(private val styleResId: Int, private val overlayResId: Int, private val defaultSize: ResourceConfig) {
        fun build() = ResourceLoader(styleResId, overlayResId, defaultSize)
    }

    companion object {
        /**
         * Ignores context, unlike Material's builder, which reads corner styles through it.
         */
        @JvmStatic
        fun builder(context: Context, styleResId: Int, overlayResId: Int, defaultSize: ResourceConfig) =
            Builder(styleResId, overlayResId, defaultSize)
    }
}
