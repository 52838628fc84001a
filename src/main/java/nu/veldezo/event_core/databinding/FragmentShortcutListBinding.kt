/*
 * Collects the views of an inflated fragment_shortcut_list into one object: the back button, the
 * loading spinner, the e-mail button and its icon, the help-page button and the shortcut list.
 * bind finds each id under the root in turn and stops at the first missing one with a
 * NullPointerException naming its resource, so a caller gets either every view or an exception.
 */
package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import binding.LayoutBinding
import com.google.android.material.button.MaterialButton
import nu.veldezo.event_core.R

/**
 * View binding of fragment_shortcut_list: the back button, the loading spinner, the e-mail and
 * help-page buttons and the list of shortcuts.
 */
class FragmentShortcutListBinding(
    val root: ConstraintLayout,
    val btnBack: ImageButton,
    val progressBar: ProgressBar,
    val btnEmail: View,
    val ivEmail: ImageView,
    val btnHelpPage: MaterialButton,
    val rvItems: RecyclerView,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_shortcut_list; throws if one of them is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentShortcutListBinding {
            val btnBack = rootView.findViewById<ImageButton>(R.id.btn_back) ?: throw missing(rootView, R.id.btn_back)
            val progressBar = rootView.findViewById<ProgressBar>(R.id.progress_bar) ?: throw missing(rootView, R.id.progress_bar)
            // The e-mail button is looked up as a plain View, so any view type with this id
            // passes; its icon is a separate lookup.
            val btnEmail = rootView.findViewById<View>(R.id.btn_email) ?: throw missing(rootView, R.id.btn_email)
            val ivEmail = rootView.findViewById<ImageView>(R.id.iv_email) ?: throw missing(rootView, R.id.iv_email)
            val btnHelpPage = rootView.findViewById<MaterialButton>(R.id.btn_help_page) ?: throw missing(rootView, R.id.btn_help_page)
            val rvItems = rootView.findViewById<RecyclerView>(R.id.rv_items) ?: throw missing(rootView, R.id.rv_items)
            return FragmentShortcutListBinding(rootView as ConstraintLayout, btnBack, progressBar, btnEmail, ivEmail, btnHelpPage, rvItems)
        }

        /**
         * missing only builds the exception; each lookup throws it through the elvis operator.
         */
        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
