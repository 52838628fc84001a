/*
 * Looks up the four child views of an inflated circuit-breaker dialog layout by id and keeps them
 * as fields next to the LinearLayout root. The first id that bind cannot find stops binding with
 * an exception that names it.
 */
package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import binding.LayoutBinding
import nu.veldezo.event_core.R

/**
 * View binding of fragment_circuit_breaker_dialog: the warning icon on its round background, the
 * spinner and the refresh button.
 */
class FragmentCircuitBreakerDialogBinding(
    val root: LinearLayout,
    val iconBackground: FrameLayout,
    val progress: ProgressBar,
    val refreshButton: Button,
    val warningIcon: ImageView,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_circuit_breaker_dialog; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentCircuitBreakerDialogBinding {
            // Lookups run in field order, so when several views are missing only the first of them
            // in this order is reported.
            val iconBackground = rootView.findViewById<FrameLayout>(R.id.icon_background) ?: throw missing(rootView, R.id.icon_background)
            val progress = rootView.findViewById<ProgressBar>(R.id.progress) ?: throw missing(rootView, R.id.progress)
            val refreshButton = rootView.findViewById<Button>(R.id.refresh_button) ?: throw missing(rootView, R.id.refresh_button)
            val warningIcon = rootView.findViewById<ImageView>(R.id.warning_icon) ?: throw missing(rootView, R.id.warning_icon)
            return FragmentCircuitBreakerDialogBinding(rootView as LinearLayout, iconBackground, progress, refreshButton, warningIcon)
        }

        /**
         * Builds the exception without throwing it; each call site throws it, and getResourceName
         * puts the id's full resource name in the message.
         */
        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
