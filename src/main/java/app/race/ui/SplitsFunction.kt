/*
 * Dispatches on kind to feed the race screen's splits chain, with all kinds sharing one view model
 * and launching their background work in its viewModelScope. Kind 0 looks up a participant by id.
 * Kind 1 starts a splits sync and returns the race's splits. Kind 2 starts a participant refresh
 * and passes the observed participant with MappingFunction(2) to s0_2.o. Any other kind turns a
 * list of SportSplits into display items, thinning long split lists so that the first, the last
 * and every step-th split remain.
 */
package app.race.ui

import androidx.lifecycle.s0_2
import androidx.lifecycle.viewModelScope
import app.race.mapping.MappingFunction
import app.util.formatDuration
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Split
import nu.veldezo.event_core.data.model.SportSplits

class SplitsFunction(
    private val kind: Int,
    private val viewModel: RaceViewModel,
) : Function1<Any?, Any?> {

    /**
     * Each kind casts p1 to the type it expects, so a value of another type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // A null id passes the cast but then throws at the not-null assertion.
            @Suppress("NAME_SHADOWING") val p1 = p1 as Long?
            viewModel.participantsRepository.getParticipant(p1!!)
        }
        1 -> with(viewModel) {
            // A null participant skips the sync launch but still reaches getSplits below.
            val participant = p1 as Participant?
            participant?.let { current ->
                viewModelScope.launch { SyncSplitsCoroutine(viewModel, current.raceId).run() }
            }
            // With no participant, -1 is passed as the race id.
            raceRepository.getSplits(participant?.raceId ?: -1L)
        }
        2 -> with(viewModel) {
            p1 as Long
            // The refresh runs in the background while the observed participant is returned at
            // once.
            viewModelScope.launch { DeleteSplitsCoroutine(viewModel, p1).run() }
            s0_2.o(participantsRepository.observeParticipant(p1), MappingFunction(2))
        }
        else ->
            with(viewModel) {
                @Suppress("UNCHECKED_CAST")
                val resultList = p1 as List<SportSplits>
                // An empty input gives an empty list with no headers.
                if (resultList.isEmpty()) emptyList<Any>()
                else {
                    // Screens under 600dp tall use the coarser step tables below, so fewer rows
                    // fit.
                    val isSmallScreen = application.resources.configuration.screenHeightDp < 600
                    val items: List<Any> = if (resultList.size == 1) {
                        val sportSplits = resultList.first()
                        // Example: one sport with 8 splits on a small screen gives step 3, so
                        // indices 0, 3, 6 and the last index 7 are kept.
                        val step = if (isSmallScreen) {
                            when (sportSplits.splits.size) {
                                in 1..3 -> 1
                                in 4..10 -> 3
                                in 11..20 -> 5
                                else -> 10
                            }
                        } else {
                            // Example: 12 splits on a taller screen gives step 2, keeping indices
                            // 0, 2, 4, 6, 8, 10 and the last index 11.
                            when (sportSplits.splits.size) {
                                in 1..10 -> 1
                                in 11..15 -> 2
                                else -> 5
                            }
                        }
                        sportSplits.splits.mapIndexedNotNull { index, split ->
                            splitItem(index, sportSplits.splits.lastIndex, step, split)
                        }
                    } else {
                        // Each sport contributes a header followed by its thinned splits, in input
                        // order.
                        val list = ArrayList<Any>()
                        for (sportSplits in resultList) {
                            val step = if (isSmallScreen) {
                                when (sportSplits.splits.size) {
                                    in 1..3 -> 1
                                    in 4..10 -> 3
                                    in 11..20 -> 5
                                    else -> 10
                                }
                            } else {
                                // This table differs from the single-sport one above: for example,
                                // 25 splits gives step 3 here but step 5 there.
                                when (sportSplits.splits.size) {
                                    in 1..10 -> 1
                                    in 11..30 -> 3
                                    in 30..50 -> 5
                                    else -> 10
                                }
                            }
                            // The header duration is formatted only when present; a null duration
                            // gives a null label.
                            list.add(
                                SportHeaderItem(
                                    sportSplits.sport.iconRes,
                                    sportSplits.duration?.let { formatDuration(it, false, true, null) },
                                )
                            )
                            list.addAll(
                                sportSplits.splits.mapIndexedNotNull { index, split ->
                                    splitItem(index, sportSplits.splits.lastIndex, step, split)
                                }
                            )
                        }
                        list
                    }
                    items.toList()
                }
            }
    }

    // Keeps the first, the last and every step-th split.
    private fun splitItem(index: Int, lastIndex: Int, step: Int, split: Split): SplitItem? =
        if (index != 0 && index != lastIndex && index % step != 0) {
            null
        } else {
            // Hours appear only when the split lasts at least one whole hour; for example, a
            // 59-minute split is formatted without hours.
            val showHours = split.duration.toHours() != 0L
            SplitItem(
                split.name,
                formatDuration(split.duration, showHours, true, null),
                split.formattedDistance(),
            )
        }
}
