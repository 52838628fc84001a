package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import binding.LayoutBinding
import nu.veldezo.event_core.R

/**
 * View binding of fragment_settings: the appearance button, the saving spinner and the list of
 * settings rows.
 */
class FragmentSettingsBinding(
    val root: ConstraintLayout,
    val appearance: View,
    val progressBar: ProgressBar,
    val recyclerView: RecyclerView,
) : LayoutBinding {

    /** settingslist: the saving spinner, under the name the list's handler reads. */
    val loadingOverlay: View get() = progressBar

    companion object {
        /** Binds the views of an inflated fragment_settings; throws if one of them is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentSettingsBinding {
            val appearance = rootView.findViewById<View>(R.id.appearance) ?: throw missing(rootView, R.id.appearance)
            val progressBar = rootView.findViewById<ProgressBar>(R.id.progress_bar) ?: throw missing(rootView, R.id.progress_bar)
            val recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_view) ?: throw missing(rootView, R.id.recycler_view)
            return FragmentSettingsBinding(rootView as ConstraintLayout, appearance, progressBar, recyclerView)
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
