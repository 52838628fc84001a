// Stand-in for the shrunk AndroidX core ContentCaptureSessionCompat under the name the code calls:
// a content capture session together with the view it is for, over the published compat class.
package m1

import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.annotation.RequiresApi
import androidx.core.view.contentcapture.ContentCaptureSessionCompat

@RequiresApi(29)
class d_2(session: ContentCaptureSession, view: View) {
    /** The published compat session for [session] and [view]. */
    val compat: ContentCaptureSessionCompat =
        ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, view)
}
