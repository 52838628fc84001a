/*
 * Maps one argument to a result by branching on kind, so one class can act as many different
 * one-argument functions. Kinds 0 to 28 each expect their own receiver type, and every other kind
 * builds PoiData from a Triple. Several kinds only detach adapters and listeners from view
 * bindings and return Unit, while others read fields with null fallbacks or rebuild model objects.
 * Receivers are cast with as, so a wrong receiver type throws rather than yielding null.
 */
package app.feature.compose

import app.event.ui.ParticipantSplits
import app.event.ui.SelectableRace
import app.tracking.Countdown
import app.tracking.GpsTrackingData
import app.tracking.InitialStatus
import app.tracking.PoiData
import app.tracking.TrackingListener
import timeline.FollowingState
import app.store.ExtraStore
import app.databinding.ChatMessageCallback
import app.databinding.FindParticipantsBinding
import app.databinding.ParticipantDetailDuringBinding
import app.databinding.SearchParticipantsBinding
import app.sportid.databinding.FragmentRegisterBinding
import app.sportid.databinding.VeldezoRegisterBinding
import app.util.DateTimeUtils
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.global.Feature
import nu.veldezo.shared.data.model.NetworkError
import com.google.android.gms.maps.model.LatLng
import com.garvizo.close.channel.sdk.CloseChannelError
import android.view.View
import android.widget.Checkable

// Shared implementation of several small lambdas, selected by [kind].
class MultiLambda(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> (receiver as MatchResult).value
        // Returns a Boolean telling whether the view implements Checkable, not the view itself.
        1 -> (receiver as View) is Checkable
        2 -> (receiver as ParticipantSplits?)?.splits ?: emptyList<Any?>()
        // The store is only cast; kinds 3 and 4 always return 6.5f.
        3, 4 -> { receiver as ExtraStore; 6.5f }
        5 -> {
            val binding = receiver as ParticipantDetailDuringBinding
            binding.cards.setAdapter(null); binding.hotspots.setAdapter(null); Unit
        }
        6 -> (receiver as Shortcut?)?.description
        7 -> {
            val binding = receiver as ChatMessageCallback
            binding.recyclerView.setAdapter(null); Unit
        }
        8 -> {
            val binding = receiver as FragmentRegisterBinding
            binding.materialLogo.let {
                it.setText(""); it.setMovementMethod(null); Unit
            }
        }
        9 -> {
            val binding = receiver as VeldezoRegisterBinding
            binding.logo.let {
                it.setText(""); it.setMovementMethod(null); Unit
            }
        }
        10 -> { receiver as ExtraStore; 1 }
        11 -> { receiver as ExtraStore; 0 }
        12 -> {
            val binding = receiver as FindParticipantsBinding
            binding.participants.setOnScrollChangeListener(null); binding.participants.setAdapter(null)
            binding.tabs.setAdapter(null); Unit
        }
        13 -> {
            // Unchecked cast, and either half may be null. Example: races 3 and 5 with no
            // selection mark 3 selected; an id no race has marks none; a null list gives an empty
            // list.
            val (races, selectedId) = receiver as Pair<List<Race>?, Long?>
            // Without an explicit selection the first race is selected.
            val id = selectedId ?: races?.firstOrNull()?.id ?: -1L
            (races ?: emptyList()).map { SelectableRace(it, it.id == id) }
        }
        14 -> Unit
        15 -> {
            val binding = receiver as SearchParticipantsBinding
            binding.participants.setOnScrollChangeListener(null); binding.participants.setAdapter(null)
            Unit
        }
        16 -> { receiver as CloseChannelError; Unit }
        17 -> {
            val (timeline, includeRemoved) = receiver as Pair<Timeline?, Boolean?>
            timeline?.let {
                // Only an explicit true keeps every update; false or null drops selfie,
                // participant-started and participant-finished updates.
                val updates = if (includeRemoved == true) {
                    it.updates.toMutableList()
                } else {
                    it.updates.filterNot { update ->
                        update is ListUpdate.Selfie ||
                            update is ListUpdate.ParticipantStarted ||
                            update is ListUpdate.ParticipantFinished
                    }
                }
                // The timeline is copied with the chosen updates; a null timeline yields null.
                it.copy(updates = updates)
            }
        }
        18 -> {
            val (followingIds, user) = receiver as Pair<List<Any?>?, Profile?>
            // A null id list becomes empty, so the state always holds a list.
            FollowingState(user, followingIds ?: emptyList())
        }
        19 -> {
            val (timeline, _) = receiver as Pair<Timeline?, FollowingState?>
            // Only the timeline counts: true if it has any participant or live tracking is
            // enabled.
            timeline?.participants?.isNotEmpty() == true || Feature.LIVE_TRACKING.isEnabled()
        }
        20 -> { receiver as ExtraStore; 0 }
        21 -> { receiver as Participant; Unit }
        22 -> (receiver as Race?)?.name
        23 -> {
            val race = receiver as Race?
            Pair(race?.routePoints() ?: emptyList<Any?>(), race?.timingLoops ?: emptyList<Any?>())
        }
        // -1 marks absent tracking data, here and for the race id below.
        24 -> (receiver as GpsTrackingData?)?.participantId ?: -1L
        25 -> (receiver as GpsTrackingData?)?.raceId ?: -1L
        26 -> {
            val (race, clock) = receiver as Pair<Race?, *>
            if (clock is InitialStatus) {
                // Non-null only for an InitialStatus clock whose race has a visible first timing
                // loop; that loop's coordinates become the LatLng.
                race?.timingLoops?.firstOrNull()?.takeIf { it.isVisible }?.let { LatLng(it.latitude, it.longitude) }
            } else null
        }
        27 -> {
            val clock = receiver as TrackingListener
            // Any listener that is not a Countdown counts as true.
            if (clock is Countdown) DateTimeUtils.isPast(clock.duration) else true
        }
        28 -> { receiver as NetworkError; Unit }
        else -> {
            // Every kind not matched above, negative ones included, ends here; null visibility
            // becomes false, a null list empty, and poi stays as given.
            val (visible, items, poi) = receiver as Triple<Boolean?, List<Poi>?, Poi?>
            PoiData(visible ?: false, items ?: emptyList(), poi)
        }
    }
}
