/*
 * Turns one untyped argument into a result picked by the kind fixed at construction, so one class
 * serves as many small unrelated functions. Each branch casts the argument to the type it expects,
 * then derives a value from it (a flag, a list, a label, a hex string) or does a small side effect
 * and returns Unit. Only kind is shared between calls, and branch 11 ignores the argument and
 * reads the clock. A cast that does not fit the argument throws, so each caller must pass the type
 * its kind expects.
 */
package app.tracking

import Xd.EventFilter
import Ye.ItemHolder
import com.google.android.gms.maps.model.Marker
import ee.FragmentGlobalProfileBinding
import ee.FragmentProgramBottomSheetBinding
import ee.FragmentRaceReplayBinding
import java.time.ZonedDateTime
import profile.startnumber.LinkedState
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.ReplayPassing
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.shared.components.VeldezoInput
import event.filter.SelectableEventFilterPreset
import yi.AppLogger

/**
 * kind is never range-checked: any value outside 0 to 28, negatives included, runs the else
 * branch.
 */
class ProfileSetupStartNumberFragmentFactory(val kind: Int) : (Any?) -> Any? {

    @OptIn(ExperimentalStdlibApi::class)
    override operator fun invoke(p0: Any?): Any? {
        return when (kind) {

            0 -> {
                // True only for an empty list; a null argument throws at the cast.
                val races = p0 as List<*>
                races.isEmpty()
            }

            1 -> {
                // A null cache gives an empty list, not null.
                val it = p0 as PoiCache?
                it?.pois ?: emptyList<Any?>()
            }

            2 -> {
                // Either half of the pair may be null; missing routes, timing loops or pois each
                // become an empty list.
                val (race, pois) = p0 as Pair<Race?, List<*>?>
                TrackingData(
                    race?.routes() ?: emptyList(),
                    race?.timingLoops ?: emptyList(),
                    pois ?: emptyList()
                )
            }

            // Only the Boolean true gives true; null or any other value gives false.
            3 -> p0 == true

            4 -> {
                val it = p0 as Race?
                it?.label
            }

            5 -> {
                // Hidden loops are dropped, and each visible loop becomes a Poi with its name,
                // icon, position and distance, with two empty strings between. A null race gives
                // an empty list.
                val race = p0 as Race?
                (race?.timingLoops ?: emptyList<TimingLoop>())
                    .filter { !it.isHidden }
                    .map {
                        val icon = it.type.icon
                        val distance = it.distance
                        val name = it.name
                        val latitude = it.latitude
                        val longitude = it.longitude
                        Poi(name, icon, "", "", latitude, longitude, distance)
                    }
            }

            6 -> {
                // The second list goes first: (a, b) and (c) give [c, a, b]. A null list counts as
                // empty.
                val (participants1, participants2) = p0 as Pair<List<Any?>?, List<Any?>?>
                val participants = participants1.orEmpty()
                val list = buildList {
                    addAll(participants2.orEmpty())
                    addAll(participants)
                }
                list
            }

            7 -> {
                val holder = p0 as ItemHolder
                holder.item.value
            }

            8 -> {
                val i = p0 as Int
                // Uses the stdlib fixed-width form: 255 gives "000000ff", -1 gives "ffffffff".
                i.toHexString()
            }

            9 -> {
                val binding = p0 as FragmentRaceReplayBinding
                binding.recyclerView.adapter = null
                Unit
            }

            10 -> {
                // Only checks the type: a non-Marker throws, a Marker gives Unit with no other
                // effect. Branches 12, 13 and 15 behave the same way.
                p0 as Marker
                Unit
            }

            // Current time of day in hours, e.g. 14.5 for 14:30
            11 -> {
                // Seconds are dropped, so 14:30:59 also gives 14.5; the system default zone is
                // used.
                val time = ZonedDateTime.now()
                time.minute / 60.0f + time.hour
            }

            12 -> {
                p0 as ReplayPassing
                Unit
            }

            13 -> {
                p0 as Marker
                Unit
            }

            14 -> {
                val it = p0 as Article?
                it?.title ?: ""
            }

            15 -> {
                p0 as Boolean
                Unit
            }

            16 -> {
                val binding = p0 as FragmentGlobalProfileBinding
                binding.recyclerView.adapter = null
                Unit
            }

            17 -> {
                // Only nullness decides which of the two numbers comes back; the text is never
                // read.
                val it = p0 as String?
                if (it == null) 2132018118 else 2132018119
            }

            18 -> {
                // Any non-null string, even an empty one, gives null.
                val it = p0 as String?
                if (it == null) 2132018115 else null
            }

            19 -> {
                val it = p0 as String?
                if (it == null) 2132018117 else 2132018114
            }

            20 -> {
                val it = p0 as ProfileRole?
                it != null
            }

            21 -> {
                // A null or empty name gives true only when the state is a LinkedState.
                val (participantName, state) = p0 as Pair<String?, Any?>
                (participantName?.isNotEmpty() == true || state is LinkedState)
            }

            22 -> {
                val binding = p0 as FragmentProgramBottomSheetBinding
                binding.recyclerView.adapter = null
                Unit
            }

            23 -> {
                val sequence = p0 as Sequence<*>
                sequence.iterator()
            }

            24 -> p0

            // Null gives false, since isInstance never matches null.
            25 -> VeldezoInput::class.java.isInstance(p0)

            26 -> p0 == null

            27 -> {
                val it = p0 as Event?
                it?.items ?: emptyList<Any?>()
            }

            28 -> {
                val isPushEnabled = p0 as Boolean
                // Only logs the flag; this branch registers nothing.
                AppLogger.debug("register push - isPushEnabled:$isPushEnabled")
                Unit
            }

            else -> {
                // A preset counts as selected only if it equals the selected one and its filter
                // equals the current filter, a null filter being compared as EventFilter(). A null
                // preset list gives an empty list.
                val (selected, presets, filter) = p0 as Triple<EventFilterPreset?, List<EventFilterPreset>?, EventFilter?>
                presets?.map {
                    SelectableEventFilterPreset(it, it == selected && it.filter == (filter ?: EventFilter()))
                } ?: emptyList()
            }
        }
    }

}
