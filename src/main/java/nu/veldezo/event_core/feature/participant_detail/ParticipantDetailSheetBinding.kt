/*
 * Looks up each of the sheet's views once, by id, from the given root into typed fields, so
 * callers reach them without repeated searches.
 */
package nu.veldezo.event_core.feature.participant_detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import com.github.lzyzsd.circleprogress.DonutProgress
import com.google.android.material.button.MaterialButton
import nu.veldezo.event_core.R

/** The sheet's views as its first-commit page chooser (app.participant.ParticipantDetailObserver2) names them. */
class ParticipantDetailSheetBinding(root: View) {
    /**
     * Every lookup runs in the constructor, so the root must already hold the inflated sheet
     * layout.
     */
    val fragmentContainer: FragmentContainerView = root.findViewById(R.id.fragmentContainer)
    val nameView: TextView = root.findViewById(R.id.name)
    val subtitleView: TextView = root.findViewById(R.id.subtitle)
    val avatarView: ImageView = root.findViewById(R.id.avatar)
    val bibView: TextView = root.findViewById(R.id.bib)
    val progressView: DonutProgress = root.findViewById(R.id.info_round_progress_bar)
    val liveTrackingButton: MaterialButton = root.findViewById(R.id.live_tracking)
}
