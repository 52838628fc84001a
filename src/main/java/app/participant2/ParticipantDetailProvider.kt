/*
 * Supplies an object for the after-race detail fragment. Kind 0 returns its required parent
 * fragment, and any other kind returns a new MultiSportStatsAdapter tied to the view lifecycle,
 * which requires the fragment's view to exist.
 */
package app.participant2

import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import stats.ui.MultiSportStatsAdapter

class ParticipantDetailProvider(
    val fragment: ParticipantDetailAfterFragment,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        val fragment = fragment
        val kind = kind

        return when (kind) {
            0 -> {
                val logger = ParticipantDetailAfterFragment.logger
                fragment.requireParentFragment()
            }

            else -> {
                val logger = ParticipantDetailAfterFragment.logger
                MultiSportStatsAdapter(fragment.getViewLifecycleOwner())
            }
        }
    }
}
