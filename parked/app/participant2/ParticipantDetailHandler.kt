/*
 * Applies values delivered to the after-race participant detail screen to its views, with kind
 * choosing how the value is cast and used. Kind 0 shows or hides the compare button, and kind 1
 * rebuilds the stats tiles. Kind 2 submits splits, and any other kind submits multisport stats
 * together with a ParticipantVisibilityRunnable for the matching list. A value of the wrong type
 * for its kind fails its cast.
 */
package app.participant2

import actions.FeatureAction
import android.view.View
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.global.Feature
import tiles.ParticipantStatsAdapter
import app.event.ui.ParticipantStats
import app.event.ui.ParticipantStatsItem

class ParticipantDetailHandler(
    val fragment: ParticipantDetailAfterFragment,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val isVisible = value as Boolean
                (fragment.binding.compareButton).also { compareButton ->
                    val fragment = fragment
                    val logger = ParticipantDetailAfterFragment.logger
                    compareButton.visibility = if (isVisible) View.VISIBLE else View.GONE
                    if (!isVisible) {
                        // The icon is reset to drawable 2131231519 only when the button is hidden;
                        // showing the button keeps whatever icon is already set.
                        fragment.binding.compareButton.setIcon(fragment.requireContext().getDrawable(2131231519))
                    }
                }
                Unit
            }

            1 -> {
                val pair = value as Pair<*, *>
                val logger = ParticipantDetailAfterFragment.logger

                val participant = pair.first as Participant
                val participantStats = pair.second as ParticipantStats?

                val rvAdapter = fragment.binding.statsRecycler.adapter as? ParticipantStatsAdapter
                    ?: return Unit

                // With non-null stats, the list starts with three tiles in order: distance (id 1),
                // pace (2) and time (3). With null stats it starts empty.
                val items = buildList {
                    if (participantStats != null) {
                        add(
                            ParticipantStatsItem(
                                1,
                                participantStats.formatDistance(fragment.requireContext(), null),
                                fragment.getString(2132018037)
                            )
                        )

                        add(
                            ParticipantStatsItem(
                                2,
                                participantStats.formatPace(),
                                fragment.getString(2132018036)
                            )
                        )

                        add(
                            ParticipantStatsItem(
                                3,
                                participantStats.timeLabel,
                                fragment.getString(2132018039)
                            )
                        )
                    }

                    // The list under construction is passed into FeatureAction, so the rankings
                    // feature, when enabled, works on this same list before it is handed to the
                    // adapter.
                    Feature.RANKINGS.applyIfEnabled(FeatureAction(participant, fragment, this, 2))
                }

                // Null stats and a disabled rankings feature leave the list empty, and it is still
                // passed on.
                rvAdapter.r(items, null)

                Unit
            }

            2 -> {
                val items = value as List<*>

                val frag = fragment

                frag.splitsAdapter.submitItems(items, ParticipantVisibilityRunnable(frag, items, 1))

                Unit
            }

            else -> {
                val pair = value as Pair<*, *>
                val logger = ParticipantDetailAfterFragment.logger

                val items = pair.first as List<*>
                val raceState = pair.second as RaceState

                fragment.multisportStatsAdapter.submitStats(
                    items,
                    raceState,
                    ParticipantVisibilityRunnable(fragment, items, 0)
                )

                Unit
            }
        }

        return Unit
    }
}
