package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.settings.SettingsBindingFunction
import binding.LayoutBinding
import nu.veldezo.event_core.components.EventActionButton

/**
 * View binding of fragment_settings in the shape the first-commit [SettingsBindingFunction] builds:
 * the appearance button and the rows in the content, the saving spinner in its overlay.
 */
class FragmentSettingsBinding(
    val root: FrameLayout,
    val appearance: EventActionButton,
    val content: LinearLayout,
    val progressBar: ProgressBar,
    val progressContainer: FrameLayout,
    val recyclerView: RecyclerView,
) : LayoutBinding {

    /** settingslist: the saving spinner, under the name the list's handler reads. */
    val loadingOverlay: View get() = progressBar

    companion object {
        /** Binds the views of an inflated fragment_settings through the first-commit binder; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentSettingsBinding = SettingsBindingFunction.INSTANCE(rootView)
    }
}
