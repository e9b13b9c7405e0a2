package app.splash

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable

/** A [Drawable] that only draws the given [Drawable] within a circle area. */
class CircleClipDrawable(
    private val drawable: Drawable,
    diameterDp: Float
) : Drawable() {
    private val radius = diameterDp / 2f

    /** Circle of the given diameter, moved to the center of the bounds once they are set. */
    private val clipPath = Path().apply {
        // Centered on the origin until onBoundsChange moves it. For example, diameterDp 48 gives a
        // radius of 24.
        addCircle(0f,0f,diameterDp/2f, Path.Direction.CW)
    }

    override fun draw(canvas: Canvas) {
        // The wrapped drawable still gets the full bounds, so anything outside the circle is cut
        // off.
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        drawable.draw(canvas)
        canvas.restoreToCount(saveCount)
    }

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = drawable.opacity

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // The wrapped drawable fills the same bounds, and only the circle around their center
        // stays visible.
        drawable.bounds = bounds
        clipPath.reset()
        clipPath.addCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, Path.Direction.CW)
    }
}
