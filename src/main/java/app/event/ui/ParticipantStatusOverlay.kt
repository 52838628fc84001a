/*
 * A DynamicOverlayData titled with the control status string. It shows a participant's bib and a
 * combined title-and-subtitle line, and picks between two navigation actions by the participant's
 * controlled flag. Both required ids must give non-null results before any text is set.
 */
package app.event.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R
import B4.i_2
import nu.veldezo.event_core.data.model.DynamicOverlayData
import nu.veldezo.event_core.data.model.Participant

object ParticipantStatusOverlay : DynamicOverlayData(R.string.control_status) {

    override fun getOverlayView(context: Context, participant: Participant): View {
        val view = LayoutInflater.from(context).inflate(2131558848, null, false)
        // Id of the view being looked up, reported when it is missing
        var missingId = 2131363446
        val bibView = i_2.p(2131363446, view) as TextView?
        if (bibView != null) {
            missingId = 2131363500
            val detailsView = i_2.p(2131363500, view) as TextView?
            if (detailsView != null) {
                val root = view as FrameLayout
                bibView.text = participant.bib
                // Title and subtitle share one line, separated by a spaced hyphen.
                detailsView.text = Participant.title(participant) + " - " + participant.subtitle(context, 1)
                return root
            }
        }
        // Reached only when a check gave null; missingId names whichever of the two ids was being
        // checked.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getNavDirections(participant: Participant): NavDirections {
        // ActionOnlyNavDirections carries no arguments, so the participant itself is not passed to
        // either destination.
        return if (participant.isControlled) {
            ActionOnlyNavDirections(2131361918)
        } else {
            ActionOnlyNavDirections(2131361919)
        }
    }
}
