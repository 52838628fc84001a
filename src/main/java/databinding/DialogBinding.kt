package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import binding.LayoutBinding
import nu.veldezo.event_core.R

/**
 * View binding of dialog_event, the content of the app's dialogs: an image, a divider and the
 * description below the title. All three start hidden.
 */
class DialogBinding(
    val root: LinearLayout,
    val image: ImageView,
    val descriptionDivider: View,
    val description: TextView,
) : LayoutBinding {

    companion object {
        /** Inflates dialog_event without a parent. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogBinding =
            bind(inflater.inflate(R.layout.dialog_event, null, false))

        /** Binds the views of an inflated dialog_event; throws if one of them is missing. */
        @JvmStatic
        fun bind(rootView: View): DialogBinding {
            val image = rootView.findViewById<ImageView>(R.id.image) ?: throw missing(rootView, R.id.image)
            val divider = rootView.findViewById<View>(R.id.description_divider)
                ?: throw missing(rootView, R.id.description_divider)
            val description = rootView.findViewById<TextView>(R.id.description)
                ?: throw missing(rootView, R.id.description)
            return DialogBinding(rootView as LinearLayout, image, divider, description)
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
