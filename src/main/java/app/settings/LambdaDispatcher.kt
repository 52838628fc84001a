/*
 * Routes each call of one two-argument function object to one of many unrelated callbacks, chosen
 * by the integer branch fixed at construction, with receiver holding the object that callback acts
 * on. Each branch casts both arguments and the receiver to the types it expects, so an instance
 * must only be invoked with the argument pair its branch was built for; any other pair throws
 * ClassCastException. The callbacks cover settings switches, list selection, fragment result
 * handling, Compose content, delimiter searches in a CharSequence, filter map updates and a
 * coroutine-context check during flow emission. Most branches return Unit; branches 10 and 11
 * return an index/length Pair or null, branch 2 returns the receiver, and the last branch returns
 * a count.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.settings

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composer
import androidx.lifecycle.viewModelScope
import di.SharedInstance
import directions.ParticipantDirection
import eventlist.EventListAdapter
import events.EventViewHolder
import app.filter.FilterAdapter
import filters.RaceFilterHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.NavigationHelper.navigateTo
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.FilterScreenType
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.global.Feature
import options.OptionType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import params.ToggleParams
import preferences.AppPreferences
import ranking.SelectRaceJob
import screen.ScreenContent
import selection.SelectionAdapter
import state.ScreenState
import storage.put
import app.dispatch.AnalyticsEvent
import app.coroutine2.h0_2
import y2.o

/**
 * The branch never changes after construction, and receiver is untyped, so type safety rests on
 * each creator pairing a branch with the matching receiver.
 */
@OptIn(InternalCoroutinesApi::class)
class LambdaDispatcher(
    @JvmField val branch: Int,
    @JvmField val receiver: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded; only branch and receiver are kept.
     */
    constructor(ignored: Int, branch: Int, receiver: Any?) : this(branch, receiver)

    /**
     * Any branch value outside 0 to 17 falls through to the context-check branch at the end.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (branch) {
            0 -> {
                val action = p1 as SettingsSwitchAction
                val state = p2 as Boolean
                val fragment = receiver as SettingsFragment
                // Dispatch is by ordinal, so the mapping follows the declaration order of
                // SettingsSwitchAction; an ordinal above 3 throws NoWhenBranchMatchedException.
                when (action.ordinal) {
                    0 -> {
                        val viewModel = fragment.settingsViewModel
                        // Unlike cases 1 to 3, the newsletter case launches the update before
                        // tracking and reports through the fragment's analytics rather than the
                        // view model's.
                        viewModel.viewModelScope.launch(block = UpdateNewsletterSetting(viewModel, state, null))
                        fragment.analytics.sender.track(AnalyticsEvent("settings_click_newsletter", ToggleParams(state)))
                    }

                    1 -> {
                        val viewModel = fragment.settingsViewModel
                        viewModel.analytics.tracker.track(AnalyticsEvent("settings_click_general_updates", ToggleParams(state)))
                        viewModel.viewModelScope.launch(block = GeneralUpdatesSync(viewModel, state))
                    }

                    2 -> {
                        val viewModel = fragment.settingsViewModel
                        viewModel.analytics.tracker.track(AnalyticsEvent("settings_click_live_tracking_updates", ToggleParams(state)))
                        viewModel.viewModelScope.launch(block = LiveTrackingSync(viewModel, state))
                    }

                    3 -> {
                        if (state) {
                            // Switching private account on only navigates, with no tracking or
                            // sync; switching it off tracks with false and launches PrivacySync.
                            navigateTo(2131361981, fragment.navController)
                        } else {
                            val viewModel = fragment.settingsViewModel
                            viewModel.analytics.tracker.track(AnalyticsEvent("settings_click_private_account", ToggleParams(false)))
                            viewModel.viewModelScope.launch(block = PrivacySync(viewModel))
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            1 -> {
                val position = p1 as Int
                val model = p2 as Feature
                val adapter = receiver as SelectionAdapter
                // The selection callback sees the model before the adapter's selected position
                // changes.
                adapter.onSelect.invoke(model)
                adapter.setSelectedPosition(position)
                Unit
            }

            // The arguments are only type-checked; the value of this branch is the receiver
            // itself, returned as a SharedInstance.
            2 -> {
                p1 as Scope
                p2 as ParametersHolder
                receiver as SharedInstance
            }

            3 -> {
                val id = p1 as Int
                val item = p2 as OptionType
                val adapter = receiver as SelectionAdapter
                adapter.onSelect.invoke(item)
                adapter.setSelectedPosition(id)
                Unit
            }

            4 -> {
                val composer = p1 as Composer
                p2 as Int
                // p2 must be an Int but is not used further.
                com.bumptech.glide.d_2.d(receiver as N0.m_2, composer, A0.d_2.U(55))
                Unit
            }

            5 -> {
                val scope = p1 as U9.b_2
                p2 as ca.g_2
                val marker = receiver as Z9.e_2
                // persistent marker at x = 4
                val x: Number = 4.0f
                // The Float 4.0f converts exactly to the Double key 4.0.
                scope.a.g.put(x.toDouble(), marker)
                Unit
            }

            6 -> {
                p1 as String
                val data = p2 as Bundle
                // -1 marks a missing id, so a result without the key leaves the timeline
                // unchanged.
                val selfieId = data.getLong("extra_selfie_id", -1L)
                if (selfieId != -1L) {
                    val viewModel = (receiver as TimelineFragment).viewModel
                    val timeline = viewModel.timeline.value
                    if (timeline != null) {
                        val updates = timeline.updates.toMutableList()
                        // Only the first selfie update with that id is removed, and the removal
                        // works on a copied list so the stored timeline is replaced with a new
                        // copy instead of being changed in place.
                        val index = updates.indexOfFirst { it is ListUpdate.Selfie && it.id == selfieId }
                        if (index != -1) {
                            updates.removeAt(index)
                            viewModel.mutableTimeline.value = timeline.copy(updates = updates)
                        }
                    }
                }
                Unit
            }

            7 -> {
                p1 as String
                val data = p2 as Bundle
                val participantId = data.getLong("extra_participant_id", -1L)
                // Navigation to the participant happens only when the result carries an id other
                // than -1.
                if (participantId != -1L) {
                    val fragment = receiver as FollowPinCodeFragment
                    fragment.navController.o()
                    androidx.camera.core.c_2.z(fragment.navController, ParticipantDirection(participantId))
                }
                Unit
            }

            8 -> {
                val composer = p1 as Composer
                p2 as Int
                ScreenContent(receiver as ScreenState, composer, A0.d_2.U(1))
                Unit
            }

            9 -> {
                p1 as String
                p2 as Bundle
                val fragment = receiver as ProfileSetupFragment
                val viewModel = fragment.viewModel
                val currentStep = fragment.viewModel.currentStep.value
                val binding = fragment.binding
                // With stepCount 4 the last index is 3, so setLastStep(true) only when currentStep
                // is 3; if binding is null the comparison is against null and is true only when
                // currentStep is null too.
                viewModel.setLastStep(currentStep == binding?.let { it.stepAdapter.stepCount() - 1 })
                Unit
            }

            10 -> {
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                // Finds the first position at or after startIndex holding any of the receiver's
                // characters, case-sensitively; the match length is always 1, so "a,b;c" with ','
                // and ';' from index 2 gives (3, 1).
                val index = sequence.indexOfAny(receiver as CharArray, startIndex, false)
                if (index >= 0) Pair(index, 1) else null
            }

            11 -> {
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                @Suppress("UNCHECKED_CAST")
                val delimiters = receiver as List<String>
                // first delimiter occurring at or after startIndex
                val match: Pair<Int, String>? = if (delimiters.size == 1) {
                    // A single delimiter goes straight to indexOf.
                    val delimiter = delimiters.single()
                    val index = sequence.indexOf(delimiter, startIndex, false)
                    if (index >= 0) Pair(index, delimiter) else null
                } else run {
                    // The range ends at length inclusive and a negative start is clamped to 0, so
                    // an empty delimiter can match at the very end.
                    val indices = startIndex.coerceAtLeast(0)..sequence.length
                    if (sequence is String) {
                        for (index in indices) {
                            // At each position the first delimiter in list order wins, so with "a"
                            // listed before "ab" the text "ab" matches "a" with length 1.
                            val found = delimiters.firstOrNull { it.regionMatches(0, sequence, index, it.length, false) }
                            if (found != null) {
                                return@run Pair(index, found)
                            }
                        }
                    } else {
                        for (index in indices) {
                            val found = delimiters.firstOrNull { it.regionMatches(0, sequence, index, it.length, false) }
                            if (found != null) {
                                return@run Pair(index, found)
                            }
                        }
                    }
                    null
                }
                // The found delimiter is reduced to its length, giving the same (index, length)
                // shape as branch 10.
                match?.let { Pair(it.first, it.second.length) }
            }

            12 -> {
                p1 as String
                p2 as Bundle
                val fragment = receiver as EventsFilterMapFragment
                val selected = fragment.selectedMarker
                if (selected != null) {
                    // The stored selected marker is passed again to replaceMarker; nothing happens
                    // when none is selected.
                    fragment.replaceMarker(selected.first, selected.second, false)
                }
                Unit
            }

            13 -> {
                p1 as View
                val isChecked = p2 as Boolean
                // Checked passes states built from RaceState.AFTER; unchecked passes null.
                val states = if (isChecked) f5.N_2.y(RaceState.AFTER) else null
                (receiver as RaceFilterHolder).onRaceStatesChanged.invoke(states)
                Unit
            }

            14 -> {
                p1 as String
                val bundle = p2 as Bundle
                // A missing key yields -1, which is still saved and used for loading.
                val raceId = bundle.getLong("key_selected_race", -1L)
                val editor = AppPreferences.defaultPreferences.edit()
                editor.put(Pair("last_viewed_ranking_race", raceId))
                editor.apply()
                // The stored ranking selection is cleared before the new race is selected and
                // loaded.
                AppPreferences.setRankingSelection(null)
                val fragment = receiver as RankingListFragment
                val viewModel = fragment.viewModel
                // Both the launched SelectRaceJob and the direct loadRanking call receive the same
                // raceId.
                viewModel.viewModelScope.launch(block = SelectRaceJob(viewModel, raceId, null))
                fragment.viewModel.loadRanking(raceId)
                Unit
            }

            15 -> {
                val holder = p1 as EventViewHolder
                val event = p2 as Event
                val adapter = receiver as EventListAdapter
                // The holder's layout state is saved in scrollStates before the click callback
                // runs, so it is recorded even if the click leaves the list.
                adapter.scrollStates.put(holder.e(), holder.layoutManager.m0())
                adapter.onEventClick.invoke(event)
                Unit
            }

            16 -> {
                val key = p1 as String
                val value = p2 as String?
                val filters = (receiver as RankingFilterFragment).viewModel.filters
                val current = filters.value
                // A copy is always assigned so the filters holder gets a new map; with no current
                // value it starts from an empty LinkedHashMap, keeping insertion order.
                val updated: MutableMap<String, String> = current?.toMutableMap() ?: LinkedHashMap()
                // A null value removes the key, e.g. {race=5} with ("race", null) becomes {}.
                if (value != null) {
                    updated[key] = value
                } else {
                    updated.remove(key)
                }
                filters.value = updated
                Unit
            }

            17 -> {
                val key = p1 as String
                val screen = p2 as FilterScreenType
                val adapter = receiver as FilterAdapter
                val listener = adapter.listener
                // The first list item whose filter key matches supplies the current value; with no
                // match openFilter receives null.
                val item = adapter.currentList.firstOrNull { it.filter.key == key }
                listener.openFilter(key, item?.value, screen)
                Unit
            }

            else -> {
                // checks that the emission comes from the collecting coroutine
                var count = p1 as Int
                // Called once per element of the emitting context, carrying a running count
                // through p1.
                val element = p2 as CoroutineContext.Element
                val key = element.key
                // The collector's element under the same key is read from the receiver's b map.
                val collectElement = (receiver as yd.w_2).b[key]
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var job = element as Job?
                    var emissionParent: Job? = null
                    // Walks up from the emitting job until reaching the collect job or a job that
                    // is not a zd.o, which becomes the emission parent.
                    while (job != null) {
                        if (job === collectJob || job !is zd.o) {
                            emissionParent = job
                            break
                        }
                        // The next job is the parent from the job's ChildHandle; a job without a
                        // handle ends the walk with a null parent.
                        val handle = h0_2.b.get(job) as ChildHandle?
                        job = handle?.parent
                    }
                    // Reaching a different job, or null while a collect job exists, means the
                    // emission came from another coroutine, so it fails.
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    if (collectJob != null) {
                        // A null collect job adds nothing, so a context without a Job counts the
                        // same as one where the Job was skipped.
                        count++
                    }
                } else if (element !== collectElement) {
                    // Int.MIN_VALUE stays negative through any realistic number of later
                    // increments, so one mismatched element keeps the final count from matching.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
        }
    }
}
