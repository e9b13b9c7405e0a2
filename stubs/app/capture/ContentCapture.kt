// R8 names for Compose's content-capture shims (ViewActionHandler kind 10), handed on to the real ones
// in androidx.compose.ui.platform.coreshims.
package app.capture

import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat
import androidx.compose.ui.platform.coreshims.ViewCompatShims

object ContentCaptureSupport {
    fun enable(view: View) =
        ViewCompatShims.setImportantForContentCapture(view, ViewCompatShims.IMPORTANT_FOR_CONTENT_CAPTURE_YES)
}

/** The session's compat wrapper, as the R8 name builds it. */
fun ContentCaptureWrapper(session: ContentCaptureSession, view: View): ContentCaptureSessionCompat =
    ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, view)
