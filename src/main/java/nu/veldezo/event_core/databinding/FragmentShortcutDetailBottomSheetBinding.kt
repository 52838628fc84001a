package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import binding.LayoutBinding
import com.google.android.material.button.MaterialButton
import nu.veldezo.event_core.R

/**
 * View binding of fragment_shortcut_detail_bottom_sheet: the shortcut's text in container, the
 * close and navigate buttons and the spinner shown while the shortcut loads.
 */
class FragmentShortcutDetailBottomSheetBinding(
    val root: LinearLayout,
    val container: LinearLayout,
    val tvText: TextView,
    val btnClose: ImageButton,
    val btnNavigate: MaterialButton,
    val progressBar: ProgressBar,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_shortcut_detail_bottom_sheet; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentShortcutDetailBottomSheetBinding {
            fun <V : View> find(id: Int): V = rootView.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentShortcutDetailBottomSheetBinding(
                rootView as LinearLayout,
                find(R.id.shortcut_detail_container),
                find(R.id.shortcut_detail_text),
                find(R.id.shortcut_detail_close),
                find(R.id.shortcut_detail_navigate),
                find(R.id.shortcut_detail_progress),
            )
        }
    }
}
