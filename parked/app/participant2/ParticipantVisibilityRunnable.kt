/*
 * Shows or hides one recycler on the after-race detail screen, depending on whether the list it
 * was created with is empty. Kind 0 targets the multisport stats list and any other kind targets
 * the splits list. Nothing changes unless fragment.isViewAvailable() is true, because binding is
 * read only in that case.
 */
package app.participant2

import android.view.View
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import util.isViewAvailable

class ParticipantVisibilityRunnable(
    val fragment: ParticipantDetailAfterFragment,
    val items: List<*>,
    val kind: Int,
) : Runnable {
    override fun run() {
        val fragment = fragment
        val items = items

        when (kind) {
            0 -> {
                val logger = ParticipantDetailAfterFragment.logger
                if (fragment.isViewAvailable()) {
                    val view = fragment.binding.multisportStatsRecycler
                    view.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }

            else -> {
                val logger = ParticipantDetailAfterFragment.logger
                if (fragment.isViewAvailable()) {
                    val view = fragment.binding.splits
                    view.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
