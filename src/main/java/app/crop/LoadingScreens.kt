package app.crop

import android.view.ViewGroup
import app.notice.LoadingDialog

/**
 * The image and notice helpers as Kotlin callers reach them by name.
 */
object ImageCaptureUtils {
    /** Inflates the loading notice into [parent] and binds its views. */
    fun createLoadingDialog(parent: ViewGroup): LoadingDialog = inflateBinding(parent)
}
