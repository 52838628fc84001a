package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import binding.LayoutBinding
import com.google.android.material.appbar.MaterialToolbar
import nu.veldezo.event_core.R

/**
 * View binding of fragment_settings_edit_profile: the toolbar, the list of the profile's fields and
 * the loading spinner over it.
 */
class FragmentSettingsEditProfileBinding(
    val root: FrameLayout,
    val toolbar: View,
    val recyclerView: RecyclerView,
    val progressBar: ProgressBar,
    /** The overlay shown while the handlers' loading flag is on. */
    val loadingOverlay: FrameLayout,
) : LayoutBinding {

    /** settings: the list's box in the shape the first-commit EditProfileBindingFactory builds; null where the plain layout bound it. */
    var contentLayout: LinearLayout? = null

    /** settings: the shape the first-commit EditProfileBindingFactory builds (the built layout keeps the toolbar id the tests read). */
    constructor(root: FrameLayout, toolbar: View, contentLayout: LinearLayout, progressBar: ProgressBar, loadingOverlay: FrameLayout, recyclerView: RecyclerView) :
        this(root, toolbar, recyclerView, progressBar, loadingOverlay) { this.contentLayout = contentLayout }

    companion object {
        /** Binds the views of an inflated fragment_settings_edit_profile; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentSettingsEditProfileBinding {
            val toolbar = rootView.findViewById<MaterialToolbar>(R.id.toolbar) ?: throw missing(rootView, R.id.toolbar)
            val recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_view) ?: throw missing(rootView, R.id.recycler_view)
            val progressBar = rootView.findViewById<ProgressBar>(R.id.progress_bar) ?: throw missing(rootView, R.id.progress_bar)
            val loadingOverlay = rootView.findViewById<FrameLayout>(R.id.loading_overlay) ?: throw missing(rootView, R.id.loading_overlay)
            return FragmentSettingsEditProfileBinding(rootView as FrameLayout, toolbar, recyclerView, progressBar, loadingOverlay)
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
