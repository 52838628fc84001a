package dialogs

import android.view.ViewGroup
import app.crop.ImageCaptureUtils
import app.notice.LoadingDialog

/** The loading notice inside [parent], under the name the register screen's dialog provider calls. */
fun createLoadingDialog(parent: ViewGroup): LoadingDialog = ImageCaptureUtils.createLoadingDialog(parent)
