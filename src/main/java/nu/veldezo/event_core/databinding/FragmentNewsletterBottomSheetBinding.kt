package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import binding.LayoutBinding
import nu.veldezo.event_core.R

/** View binding of fragment_newsletter_bottom_sheet: its content, description and two buttons. */
class FragmentNewsletterBottomSheetBinding(
    val root: LinearLayout,
    val layoutContent: LinearLayout,
    val tvDescription: TextView,
    val btnRemindLater: Button,
    val btnSubscribe: Button,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_newsletter_bottom_sheet; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentNewsletterBottomSheetBinding {
            fun <V : View> find(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentNewsletterBottomSheetBinding(
                rootView as LinearLayout, find(R.id.layout_content), find(R.id.tv_description),
                find(R.id.btn_remind_later), find(R.id.btn_subscribe),
            )
        }
    }
}
