/*
 * Reacts to values delivered to FindParticipantsFragment, with count choosing how each value is
 * read: a refresh flag, a clicked item, the race list, a page of participants, a profile or a
 * selected race. invoke casts the untyped argument to the type the chosen handler expects. The
 * caller must pair each count with matching values, or get a ClassCastException; the generic list
 * casts are unchecked and can fail later instead. Each handler writes into the fragment's binding,
 * adapters, view model or navigation.
 */
package participants

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceStartType
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.RaceStats
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import models.ParsedObject
import app.event.ui.SelectableRace
import java.time.ZonedDateTime

/** Callbacks of [FindParticipantsFragment], chosen by [count]. */
class ParticipantsHandler(
    val match: FindParticipantsFragment,
    val count: Int,
) : (Any?) -> Unit {

    private fun invoke0(it: Boolean) {
        match.binding.swipeRefreshLayout.isRefreshing = it
    }

    override fun invoke(it: Any?) {
        when(this.count) {
            0 -> {
                this.invoke0(it as Boolean)
            }
            1 -> {
                this.invoke1(it as Any)
            }
            2 -> {
                this.invoke2(it as List<SelectableRace>)
            }
            3 -> {
                this.invoke3(it as List<Any?>)
            }
            4 -> {
                this.invoke4(it as Profile)
            }
            else -> {
                this.invoke5(it as Race)
            }
        }
    }

    /**
     * Items that are not a Participant are ignored; a Participant passes navigationArgs.value and
     * its navDirections() to z.
     */
    private fun invoke1(item: Any) {
        if (item is Participant) {
            androidx.camera.core.c_2.z(match.navigationArgs.value, item.navDirections())
        }
    }

    /**
     * Shows the race list with a placeholder race at index 0. For example, two races with neither
     * selected give three items, and only the placeholder is selected; if one race is selected,
     * the placeholder is not.
     */
    private fun invoke2(it: List<SelectableRace>) {
        val insertAdapter = InsertAdapter(it, 0, match)
        val adapter = match.participantAdapter
        val participantAdapter = buildList {
            var overloadResolution: Boolean
            // The placeholder race is selected when no race in the list is.
            if (!it.any { it.selected }) {
                overloadResolution = true
            } else {
                overloadResolution = false
            }
            // The placeholder has id -1 and a fresh startTime on each call, so each emission
            // builds a new object.
            val selectableRace = SelectableRace(
                Race(
                    id = -1L,
                    title = "",
                    startTime = ZonedDateTime.now(),
                    length = 0.0,
                    state = RaceState.BEFORE,
                    sport = Sport.UNKNOWN,
                    raceStartType = RaceStartType.GUNTIME,
                    stats = RaceStats(),
                    ParsedObject(emptyList()),
                ),
                overloadResolution,
            )
            add(selectableRace)
            addAll(it)
        }
        adapter.submitList(participantAdapter, insertAdapter)
    }

    private fun invoke3(it: List<Any?>) {
        val viewModel = match.viewModel
        var hasNextPage: Boolean
        // Passes true only when the view model's pagination has a next link; a null pagination,
        // links or next gives false.
        if (viewModel.pagination?.links?.next != null) {
            match.pagingAdapter.submitList(it as List<Participant>, true)
        } else {
            hasNextPage = false
            match.pagingAdapter.submitList(it as List<Participant>, hasNextPage)
        }
    }

    /**
     * The profile's contents are not read; any emitted profile triggers a full reload.
     */
    private fun invoke4(it: Profile) {
        match.viewModel.reloadAll()
    }

    private fun invoke5(race: Race) {
        match.viewModel.selectedRaceId.value = race.id
    }
}
