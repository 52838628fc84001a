// Stand-in for the shrunk AndroidX core ViewCompat API 29 helper under the name the code calls.
package m1

import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.annotation.RequiresApi

@RequiresApi(29)
object f_2 {
    /** The content capture session of [view], or null when content capture is off. */
    @JvmStatic
    fun a(view: View): ContentCaptureSession? = view.contentCaptureSession
}
