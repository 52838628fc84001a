package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.Button
import nu.veldezo.event_core.R

/** View binding of view_ranking_error: the message that a ranking failed to load, with a retry button. */
class ViewRankingErrorBinding(val root: View, val retryButton: Button) {
    companion object {
        /** Binds an inflated view_ranking_error; throws if the retry button is missing. */
        @JvmStatic
        fun bind(rootView: View): ViewRankingErrorBinding {
            val retryButton = rootView.findViewById<Button>(R.id.retryButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.retryButton))
            return ViewRankingErrorBinding(rootView, retryButton)
        }
    }
}
