package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import binding.LayoutBinding
import nu.veldezo.event_core.R

/**
 * View binding of fragment_contact_bottom_sheet: the contact details' container, the website link,
 * the email and phone icons and the spinner shown while the contact loads.
 */
class FragmentContactBottomSheetBinding(
    val root: LinearLayout,
    val container: LinearLayout,
    val emailIcon: ImageView,
    val phoneIcon: ImageView,
    val progress: ProgressBar,
    val website: TextView,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_contact_bottom_sheet; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentContactBottomSheetBinding {
            val container = rootView.findViewById<LinearLayout>(R.id.container) ?: throw missing(rootView, R.id.container)
            val emailIcon = rootView.findViewById<ImageView>(R.id.email_icon) ?: throw missing(rootView, R.id.email_icon)
            val phoneIcon = rootView.findViewById<ImageView>(R.id.phone_icon) ?: throw missing(rootView, R.id.phone_icon)
            val progress = rootView.findViewById<ProgressBar>(R.id.progress) ?: throw missing(rootView, R.id.progress)
            val website = rootView.findViewById<TextView>(R.id.website) ?: throw missing(rootView, R.id.website)
            return FragmentContactBottomSheetBinding(rootView as LinearLayout, container, emailIcon, phoneIcon, progress, website)
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
