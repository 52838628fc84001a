package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import binding.LayoutBinding
import nu.veldezo.event_core.R

/**
 * View binding of fragment_image_overlay: the full-screen image, the spinner shown while it loads
 * and the close button.
 */
class FragmentImageOverlayBinding(
    val root: FrameLayout,
    val btnClose: ImageButton,
    val image: ImageView,
    val progressBar: ProgressBar,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_image_overlay; throws if one of them is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentImageOverlayBinding {
            val btnClose = rootView.findViewById<ImageButton>(R.id.btn_close) ?: throw missing(rootView, R.id.btn_close)
            val image = rootView.findViewById<ImageView>(R.id.image) ?: throw missing(rootView, R.id.image)
            val progressBar = rootView.findViewById<ProgressBar>(R.id.progress_bar) ?: throw missing(rootView, R.id.progress_bar)
            return FragmentImageOverlayBinding(rootView as FrameLayout, btnClose, image, progressBar)
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
