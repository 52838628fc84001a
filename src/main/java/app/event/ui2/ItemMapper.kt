/*
 * Gathers many unrelated one-argument operations behind one Function1, picked by the operation
 * code given at construction. Some map data into UI lists or flags, and others detach adapters
 * from view bindings and return Unit. The argument is cast unchecked to the type each code
 * expects, so a wrong type throws ClassCastException, except under code 2, which returns null.
 */
package app.event.ui2

import androidx.recyclerview.widget.RecyclerView
import app.event.ui.EventFilter
import app.event.ui.SelectableRanking
import app.filter.FilterItem
import databinding.FragmentRankingListBinding
import databinding.FragmentSearchRankingsBinding
import databinding.ProfileSetupPrivacyCoroutine
import databinding.ProfileSetupStepStyleBase
import dates.DateTimeUtils
import event.filter.SelectableEventFilterPreset
import java.time.ZonedDateTime
import java.time.format.FormatStyle
import kotlinx.coroutines.CoroutineDispatcher
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingFilter
import nu.veldezo.event_core.global.Feature

class ItemMapper(private val operation: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(t: Any?): Any? {
        return when (operation) {
            0 -> DateTimeUtils.format(t as ZonedDateTime, FormatStyle.SHORT)
            1 -> {
                t as ProfileSetupPrivacyCoroutine
                // Codes 1, 3, 5 and 10 set adapters to null so the bound views stop referencing
                // them, and each returns Unit.
                t.recyclerView.adapter = null
                Unit
            }
            // Safe cast: any value that is not a dispatcher, null included, yields null.
            2 -> t as? CoroutineDispatcher
            3 -> {
                t as ProfileSetupStepStyleBase
                t.list.adapter = null
                t.secondList.adapter = null
                Unit
            }
            4 -> {
                val triple = t as Triple<EventFilterPreset?, List<EventFilterPreset>?, EventFilter?>
                // A preset is selected only when it equals the current preset and its filter
                // equals the active one, where a null filter means a default EventFilter().
                // Example: presets [A, B], current B and filter null give [false, B.filter ==
                // EventFilter()]. A null list gives an empty list.
                triple.second?.let {
                    ArrayList<SelectableEventFilterPreset>(it.size).apply {
                        for (eventFilterPreset in it) {
                            add(
                                SelectableEventFilterPreset(
                                    eventFilterPreset,
                                    eventFilterPreset == triple.first &&
                                        eventFilterPreset.filter == (triple.third ?: EventFilter())
                                )
                            )
                        }
                    }
                } ?: emptyList<SelectableEventFilterPreset>()
            }
            5 -> {
                t as FragmentRankingListBinding
                t.list.adapter = null
                val recyclerView: RecyclerView = t.recyclerView
                recyclerView.setOnScrollChangeListener(null)
                recyclerView.adapter = null
                Unit
            }
            6 -> {
                val pair = t as Pair<List<Ranking>?, Long?>
                val rankings = pair.first ?: emptyList()
                // Marks the ranking whose id equals the selected id. Example: ids [3, 5] with
                // selection 5 give [false, true]; a null selection marks none, and a null list
                // gives an empty list.
                ArrayList<SelectableRanking>(rankings.size).apply {
                    for (ranking in rankings) {
                        add(
                            SelectableRanking(
                                ranking,
                                pair.second != null && ranking.id == pair.second
                            )
                        )
                    }
                }
            }
            // True only for a non-null filter with non-empty parameters; null or empty gives
            // false.
            7 -> if ((t as RankingFilter?)?.parameters?.isEmpty() == false) true else false
            8 -> {
                val pair2 = t as Pair<Long?, Long?>
                // True only when both ids are present.
                if (pair2.first == null || pair2.second == null) false else true
            }
            // True when a participant exists and the PROFILE feature is enabled.
            9 -> if (t as Participant? != null && Feature.PROFILE.isEnabled()) true else false
            10 -> {
                t as FragmentSearchRankingsBinding
                t.recyclerView.adapter = null
                Unit
            }
            else -> {
                // Any other operation lands here. Each option takes the value chosen on the screen,
                // else its value from the map by id. It gets null when neither is there; a
                // non-String value throws.
                val pair3 = t as Pair<List<FilterOption>?, Map<Any?, Any?>?>
                // A null option list gives an empty list.
                pair3.first?.let {
                    ArrayList<FilterItem>(it.size).apply {
                        for (filterOption in it) {
                            add(
                                FilterItem(
                                    filterOption,
                                    filterOption.value ?: if (pair3.second != null) pair3.second!![filterOption.key] as String? else null
                                )
                            )
                        }
                    }
                } ?: emptyList<FilterItem>()
            }
        }
    }
}
