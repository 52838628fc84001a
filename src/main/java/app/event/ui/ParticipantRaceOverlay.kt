/*
 * A DynamicOverlayData titled with the participants string. It inflates a layout showing a
 * participant's label with race name, subtitle and title, and navigates by participant id. Every
 * required id must give a non-null result before any text is set.
 */
package app.event.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.navigation.NavDirections
import app.navigation.ParticipantNavAction
import nu.veldezo.event_core.R
import B4.i_2
import nu.veldezo.event_core.data.model.DynamicOverlayData
import nu.veldezo.event_core.data.model.Participant

object ParticipantRaceOverlay : DynamicOverlayData(R.string.participants) {

    override fun getOverlayView(context: Context, participant: Participant): View {
        val view = LayoutInflater.from(context).inflate(2131558847, null, false)
        // Id of the view being looked up, reported when it is missing
        var missingId = 2131362356
        val subtitleView = i_2.p(2131362356, view) as TextView?
        if (subtitleView != null) {
            missingId = 2131362361
            // This id only has to give a non-null result; the result itself is never used.
            if (i_2.p(2131362361, view) != null) {
                missingId = 2131363446
                val labelView = i_2.p(2131363446, view) as TextView?
                if (labelView != null) {
                    missingId = 2131363500
                    val titleView = i_2.p(2131363500, view) as TextView?
                    if (titleView != null) {
                        // The cast throws ClassCastException if the inflated root is not a
                        // FrameLayout.
                        val root = view as FrameLayout
                        // A participant with no race fills the second format argument with an
                        // empty string.
                        labelView.text = context.getString(
                            R.string.team_occupation, participant.label(), participant.race?.name.orEmpty()
                        )
                        subtitleView.text = participant.subtitle(context, 1)
                        titleView.text = Participant.title(participant)
                        return root
                    }
                }
            }
        }
        // Reached whenever a check gave null. missingId still holds the id being checked, so the
        // message names the first absent one.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getNavDirections(participant: Participant): NavDirections {
        return ParticipantNavAction(participant.id)
    }
}
