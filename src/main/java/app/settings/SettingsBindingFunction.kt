/*
 * Binds the settings fragment layout by looking up its five required children under the given root
 * and wrapping them in FragmentSettingsBinding. The lookups run in a fixed order and stop at the
 * first missing view, and INSTANCE offers one shared stateless instance.
 */
package app.settings

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.databinding.FragmentSettingsBinding
import views.ViewUtils

class SettingsBindingFunction : (View) -> FragmentSettingsBinding {
    override fun invoke(view: View): FragmentSettingsBinding {
        // id always holds the lookup being tried, so on failure it names the first missing view.
        // For example, if the action button is found but the content layout isn't, id is
        // 2131362257.
        var id = 2131362062
        val actionButton = ViewUtils.findChildViewById(2131362062, view) as EventActionButton?
        if (actionButton != null) {
            id = 2131362257
            val content = ViewUtils.findChildViewById(2131362257, view) as LinearLayout?
            if (content != null) {
                id = 2131362775
                val progress = ViewUtils.findChildViewById(2131362775, view) as ProgressBar?
                if (progress != null) {
                    id = 2131362776
                    val progressContainer = ViewUtils.findChildViewById(2131362776, view) as FrameLayout?
                    if (progressContainer != null) {
                        id = 2131363118
                        val recyclerView = ViewUtils.findChildViewById(2131363118, view) as RecyclerView?
                        if (recyclerView != null) {
                            return FragmentSettingsBinding(
                                view as FrameLayout,
                                actionButton,
                                content,
                                progress,
                                progressContainer,
                                recyclerView
                            )
                        }
                    }
                }
            }
        }
        // Reports the missing child by its resource name in the NullPointerException message.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    companion object {
        @JvmField
        val INSTANCE = SettingsBindingFunction()
    }
}
