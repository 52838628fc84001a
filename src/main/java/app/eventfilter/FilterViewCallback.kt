/*
 * Runs one of fourteen numbered behaviours or a default chosen by kind, casting target and input
 * to the types that behaviour needs, so a mismatched pair fails with ClassCastException. Kinds 2
 * and 7 return the repository call's result and the rest return Unit. Several kinds only forward:
 * kind 1 hands the chosen option to the owner's FilterStateCallback, kinds 8 and 9 hand a sport
 * key to the adapter's onSportClick, and kinds 11 and 12 call onSportClick on their targets. Kind
 * 13 keeps one search job in its field by cancelling the previous one before launching another.
 */
package app.eventfilter

import android.view.View

import androidx.lifecycle.s0_2

import app.event.refresh.byId

import databinding.FilterSearchBinding as SearchFieldBinding

import coroutines.CoroutineBuilders

import detail.ParticipantDetails

import feed.SportChipAdapter
import feed.SportChipHolder

import filterstate.ApplyFilterTask
import app.eventfilter.EventFilterViewModel as FilterStateHolder

import lists.ParticipantAdapter
import lists.RankingAdapter

import lookup.LoadDefaultTask
import lookup.SearchModel
import lookup.SearchTask

import app.event.ui.EventFilter
import app.event.ui.SelectableRanking as RankingItem

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.SportCount

import options.OptionAdapter

import results.ResultDetails

import search.SearchHeaderHolder

import app.events.ui.SportCountAdapter

import tabs.SelectableAdapter

import viewholders.SearchFieldHolder

/**
 * A single callback type for several screens: [kind] selects the behaviour and
 * [target] is the object the callback acts on.
 */
class FilterViewCallback(@JvmField val kind: Int, @JvmField val target: Any) : (Any?) -> Any? {
    /**
     * Any kind outside 0 to 13 reaches the else branch, which treats target as a
     * SelectableAdapter.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        // position click in DateRangeAdapter; clicking the selected range clears it
        0 -> {
            val adapter = target as DateRangeAdapter
            val p = input as Int
            val item = adapter.ranges[p]
            // For example, with the range at position 2 selected, clicking position 2 sends null
            // and clicking position 3 sends that range.
            adapter.listener(if (item == adapter.selected) null else item)
            Unit
        }
        1 -> {
            val adapter = target as OptionAdapter
            val item = adapter.items[input as Int]
            (adapter.owner as FilterStateCallback).invoke(item)
            Unit
        }
        2 -> (target as ParticipantDetails).participantsRepository.getParticipantAsync(input as Long)
        // show the search icon while the text is empty, the clear icon otherwise
        3 -> {
            val text = input as String
            val view = target as SearchFieldHolder
            // For an empty string the search icon shows and the clear icon hides; any character
            // swaps them.
            view.binding.iconImageView.visibility = if (text.isEmpty()) View.VISIBLE else View.GONE
            view.binding.clearIconImageView.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
            Unit
        }
        4 -> {
            val filter = input as EventFilter
            val vm = target as FilterStateHolder
            // The launched job is not stored, so each new filter starts another ApplyFilterTask
            // without cancelling earlier ones.
            CoroutineBuilders.launch(s0_2.m(vm), null, null, ApplyFilterTask(vm, filter, null), 3)
            Unit
        }
        5 -> {
            val adapter = target as RankingAdapter
            val p = adapter.getItem(input as Int) as RankingItem
            adapter.callback(p.ranking)
            Unit
        }
        6 -> {
            val adapter = target as ParticipantAdapter
            adapter.onItemClick(adapter.getItem(input as Int) as Participant)
            Unit
        }
        7 -> (target as ResultDetails).repository.byId(input as Long)
        8 -> {
            val adapter = target as SportCountAdapter
            val sport = (adapter.getItem(input as Int) as SportCount).key
            (adapter.onSportClick as FilterViewCallback).invoke(sport)
            Unit
        }
        9 -> {
            val adapter = target as SportCountAdapter
            val sport = (adapter.getItem(input as Int) as SportCount).key
            (adapter.onSportClick as FilterViewCallback).invoke(sport)
            Unit
        }
        // Same icon switch as kind 3, but on a SearchHeaderHolder whose binding must be a
        // SearchFieldBinding.
        10 -> {
            val text = input as String
            val view = target as SearchHeaderHolder
            (view.binding as SearchFieldBinding).clearIconImageView.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
            (view.binding as SearchFieldBinding).iconImageView.visibility = if (text.isNotEmpty()) View.GONE else View.VISIBLE
            Unit
        }
        11 -> {
            val adapter = target as SportChipAdapter
            adapter.onSportClick(input as Sport)
            Unit
        }
        12 -> {
            val sport = input as Sport
            (target as SportChipHolder).onSportClick(sport)
            Unit
        }
        // an empty query reloads the default results, queries of 3+ characters start a search
        13 -> {
            val query = input as String?
            val fragment = target as SearchModel
            // For example, "ab" only cancels the running job and starts nothing, while "abc"
            // starts a SearchTask.
            if (query.isNullOrEmpty()) {
                fragment.searchJob?.cancel(null)
                fragment.searchJob = CoroutineBuilders.launch(s0_2.m(fragment), null, null, LoadDefaultTask(fragment, null), 3)
            } else if (query.length >= 3) {
                fragment.searchJob?.cancel(null)
                fragment.searchJob = CoroutineBuilders.launch(s0_2.m(fragment), null, null, SearchTask(fragment, query, null), 3)
            } else {
                fragment.searchJob?.cancel(null)
            }
            Unit
        }
        // select a position and refresh the old and the new selection
        else -> {
            val position = input as Int
            val adapter = target as SelectableAdapter
            // listener runs on every click, even on the already selected position; only a new
            // position changes selectedPosition and refreshes rows, e.g. moving from 1 to 4
            // notifies rows 1 and 4.
            adapter.listener(position)
            val oldPosition = adapter.selectedPosition
            if (position != oldPosition) {
                adapter.selectedPosition = position
                adapter.notifyItemChanged(oldPosition)
                adapter.notifyItemChanged(position)
            }
            Unit
        }
    }
}
