/*
 * Runs one of two background jobs, chosen by which constructor built it. A ProxyService task (mode
 * 0) runs the service's loader at background thread priority, then posts the loaded value back
 * through the service. A View task (mode 1) draws the weakly held view into a bitmap and returns
 * it as a Base64 JPEG string. It returns an empty string when the view is gone or has zero size.
 */
package app.tasks2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Binder
import android.os.Process
import android.util.Base64
import android.view.View
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

class BackgroundTask private constructor(val mode: Int, val arg: Any) : Callable<Any?> {

    @Throws(Exception::class)
    override fun call(): Any? = when (mode) {
        0 -> {
            (arg as ProxyService).run {
                // Marks the load as begun before any work, so the flag is set even if the loader
                // throws at once.
                started.set(true)
                var data: Any? = null
                try {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                    data = loader.onLoadInBackground()
                    Binder.flushPendingCommands()
                } catch (ex: Throwable) {
                    // A failed load is flagged cancelled, which is the flag DispatchTask type 0
                    // checks to call dispatchOnCancelled instead of dispatchOnLoadComplete.
                    cancelled.set(true)
                    throw ex
                } finally {
                    // Posting sits in finally, so a result is posted even on failure; data is then
                    // still null.
                    run { postResult(data) }
                }
                data
            }
        }
        else -> ((arg as WeakReference<*>).get() as View?)?.let { view ->
            // Low quality JPEG snapshot of the view, Base64 encoded
            if (view.width == 0 || view.height == 0) ""
            else {
                // RGB_565 stores no alpha and uses two bytes per pixel, so a 100x50 view needs a
                // 10,000-byte bitmap.
                val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                view.draw(Canvas(bmp))
                val jpgStream = ByteArrayOutputStream()
                bmp.compress(Bitmap.CompressFormat.JPEG, 10, jpgStream)
                Base64.encodeToString(jpgStream.toByteArray(), Base64.NO_WRAP)
            }
        } ?: ""
    }

    constructor(service: ProxyService) : this(0, service)

    constructor(view: View) : this(1, WeakReference(view))
}
