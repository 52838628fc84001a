/*
 * Routes callbacks from the ranking screen to view and view-model updates, using one handler type
 * whose branch is fixed by the `action` number given at construction. Each branch casts the
 * untyped argument to the type it expects and then works on the fragment's binding, view model or
 * adapters. The branches cover switching the ranking, opening a participant, refresh and toolbar
 * state, the pinned profile card, participant paging and reloading. The branches depend on
 * `selectedParticipantId` on the participant adapter, which branch 6 updates before it asks for
 * rows to be rebound.
 */
package ranking

import android.view.View
import androidx.camera.core.c_2
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import coil.dispose
import coil.load
import app.dispatch.AnalyticsEvent
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import app.analytics.AnalyticsParams
import preferences.EventPreferences
import app.event.ui.ParticipantStats
import event.state.EventState

/**
 * Needed for the casts to `List<Ranking>`, `Pair<ParticipantStats, RaceState>` and
 * `List<Participant>`. Their element types are not checked at runtime, so a wrong element type
 * only fails when an element is used.
 */
@Suppress("UNCHECKED_CAST")
class RankingListActionHandler(
    private val fragment: RankingListFragment,
    private val action: Int
) : Function1<Any?, Unit> {

    /**
     * A value of the wrong type makes the cast throw. A null passed to a non-null cast, such as
     * `as Boolean`, also throws.
     */
    override fun invoke(v: Any?) {
        when (action) {
            0 -> {
                val ranking = v as Ranking
                val viewModel = fragment.viewModel
                val rankingId = ranking.id
                val selectedRankingId = viewModel.rankingId
                // Writes only when the id changes, so picking the current ranking again does not
                // re-emit `rankingId` to its observers.
                if (rankingId != selectedRankingId.value) {
                    EventPreferences.setRankingId(rankingId)
                    selectedRankingId.value = rankingId
                }
            }

            1 -> {
                val participant = v as Participant
                val tracker = fragment.viewModel.tracker
                // The click is logged with the participant's id before navigation starts.
                tracker.analytics.log(AnalyticsEvent("rankings_click_participant", AnalyticsParams(participant.id)))
                c_2.z(fragment.navController, participant.detailDirections())
            }

            2 -> {
                fragment.binding.swipeRefresh.isRefreshing = v as Boolean
            }

            3 -> {
                val active = v as Boolean
                // An active filter tints the button with the event's primary color. Otherwise the
                // tint comes from a color resource.
                fragment.binding.filterButton.imageTintList =
                    if (active) EventState.primaryColorStateList else ContextCompat.getColorStateList(fragment.requireContext(), 2131099777)
            }

            4 -> {
                val visible = v as Boolean
                // INVISIBLE keeps the button's space in the layout, unlike GONE, so the toolbar
                // does not shift when it toggles.
                fragment.binding.searchButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            }

            5 -> {
                val list = v as List<Ranking>
                // The callback runs once the diff has been applied, so `scrollToSelectedRanking`
                // works on the list that is now shown.
                fragment.rankingAdapter.submitList(list) { fragment.scrollToSelectedRanking(list) }
            }

            6 -> {
                // A null participant leaves the list selection and the profile card unchanged.
                val participant = v as Participant?
                if (participant != null) {
                    val adapter = fragment.participantAdapter
                    val selectedId = participant.id
                    // The ID is set before notifyItemChanged so the rebind sees the new selection.
                    // The previously selected row is rebound too, so its highlight is cleared.
                    val previousId = adapter.selectedParticipantId
                    adapter.selectedParticipantId = selectedId
                    // For example, moving the selection from id 7 to id 12 rebinds both rows. An
                    // id that is not in the current list gives -1 and is skipped.
                    adapter.currentList.indexOfFirst { it is Participant && it.id == previousId }
                        .takeIf { it != -1 }
                        ?.let { adapter.notifyItemChanged(it) }
                    adapter.currentList.indexOfFirst { it is Participant && it.id == selectedId }
                        .takeIf { it != -1 }
                        ?.let { adapter.notifyItemChanged(it) }

                    val profileItem = fragment.binding.profileItem
                    profileItem.progress.setFinishedStrokeColor(EventState.secondaryColor)
                    profileItem.liveIndicator.visibility = View.INVISIBLE
                    val color = EventState.primaryColor
                    profileItem.rank.setTextColor(color)
                    val image = profileItem.image
                    // Cancels any image request still in flight before clearing, so a late image
                    // from an earlier load cannot land on this card.
                    image.dispose()
                    image.setImageDrawable(null)
                    val profile = participant.profile
                    profile?.url?.let { image.load(it) }
                    profileItem.initials.text = participant.initials()
                    // The initials act as the placeholder and show only when there is no image
                    // URL.
                    profileItem.initials.isVisible = profile?.url == null
                    profileItem.name.text = participant.fullName()
                }
            }

            7 -> {
                fragment.binding.profileItem.root.isVisible = v as Boolean
            }

            8 -> {
                val pair = v as Pair<ParticipantStats, RaceState>
                val stats = pair.first
                val raceState = pair.second
                val participant = stats.participant
                val profileItem = fragment.binding.profileItem
                // Before the start, the card shows the start number, or an empty string if there
                // is none. Otherwise it shows the rank label.
                profileItem.rank.text = when (raceState) {
                    RaceState.BEFORE -> participant.startNumber ?: ""
                    else -> participant.rankLabel()
                }
                val context = fragment.requireContext()
                profileItem.info.text = stats.formattedText(context, null)
                profileItem.progress.setProgress(stats.progress())
                // This check uses the participant's own race state, not the `raceState` paired in
                // with the stats above.
                profileItem.time.text = when (participant.race.raceState) {
                    RaceState.BEFORE -> ""
                    else -> participant.timeText()
                }
            }

            9 -> {
                val list = v as List<Participant>
                val viewModel = fragment.viewModel
                // Falls back to 1 when nothing is loaded or the first rank is null. In that case
                // no "previous" row is shown, even if a cursor exists. If the first loaded rank is
                // 51 and `previousCursor` is set, the row is shown.
                val firstRank = viewModel.participants.value?.firstOrNull()?.rank ?: 1
                val hasPreviousPage = firstRank != 1 && viewModel.previousCursor != null
                val hasNextPage = fragment.viewModel.nextCursor != null
                fragment.participantAdapter.submitParticipants(list, hasPreviousPage, hasNextPage)
            }

            else -> {
                // The cast only checks the type and the value is not used, so every emission, null
                // included, triggers a reload.
                v as Profile?
                val viewModel = fragment.viewModel
                val focusedParticipantId = viewModel.focusedParticipantId
                // Reload around the focused participant if there is one, otherwise from the start
                if (focusedParticipantId.value != null) {
                    // The `-1L` fallback only satisfies the type: the null check above has already
                    // passed.
                    val participantId = focusedParticipantId.value ?: -1L
                    viewModel.viewModelScope.launch { viewModel.loadAround(participantId) }
                } else {
                    viewModel.viewModelScope.launch { viewModel.loadFirstPage() }
                }
            }
        }
    }
}
