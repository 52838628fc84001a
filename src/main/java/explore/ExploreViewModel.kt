package explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsParams
import app.callbacks.ExploreAnalytics
import app.dispatch.AnalyticsEvent
import app.event.refresh.ParticipantRepository
import event.state.EventState
import helpers.getOrNull
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.SportCount
import nu.veldezo.event_core.feature.contact.tracker
import repository.EventRepository

/**
 * The explore screen's state: the events (those going on as highlights, those to come as the
 * start's list), the sports they hold as sections, the followed participants and the event whose
 * weather is shown. What the user picks is kept in [opened] for the screen to open.
 */
class ExploreViewModel(
    val analytics: ExploreAnalytics,
    private val eventRepository: EventRepository,
    private val participantRepository: ParticipantRepository,
) : ViewModel() {

    private val allEvents = MutableLiveData<List<Event>>(emptyList())

    /** The sports the main screen's filter keeps (the overview's sport and "show all" rows set it). */
    val sportsSelected = MutableLiveData(Sport.entries.toList())

    /** Every event of the kept sports; with every sport kept, every event. */
    val events: LiveData<List<Event>> = MediatorLiveData<List<Event>>().apply {
        val update = { _: Any? ->
            val sports = sportsSelected.value.orEmpty()
            value = allEvents.value.orEmpty().filter { sports.size == Sport.entries.size || it.allSports.any { sport -> sport in sports } }
        }
        addSource(allEvents, update)
        addSource(sportsSelected, update)
    }

    /** The events going on now. */
    val highlights: LiveData<List<Event>> = allEvents.map { list -> list.filter { it.state == RaceState.DURING } }

    /** The events still to come. */
    val startupEvents: LiveData<List<Event>> = allEvents.map { list -> list.filter { it.state == RaceState.BEFORE } }

    /** How many events each sport has, most first. */
    val sections: LiveData<List<SportCount>> = allEvents.map { list ->
        list.flatMap { it.allSports }.groupingBy { it }.eachCount()
            .map { (sport, count) -> SportCount(sport, count) }
            .sortedByDescending { it.count }
    }

    /** The selected event, whose weather the screen shows. */
    val weather: LiveData<Event?> = EventState.selectedEvent

    /** The participants the user follows. */
    val following: LiveData<List<Participant>> = participantRepository.observeFollowedParticipants()

    /** What the user picked last: an event, a sport, a participant, or the feature to open. */
    val opened = MutableLiveData<Any?>()

    /** Whether a load runs: the pull's spinner shows while it does. */
    val refreshing = MutableLiveData(false)

    /** Loads the events and the followed participants again (these show through [following]). */
    fun refresh() {
        viewModelScope.launch {
            refreshing.value = true
            try {
                eventRepository.fetchEvents().getOrNull()?.let { allEvents.value = it.items }
                participantRepository.refreshFollowedParticipants()
            } finally {
                refreshing.value = false
            }
        }
    }

    fun onHighlightSelected(event: Event) = open("explore_click_highlight", event, event.id, event.name)

    fun onEventSelected(event: Event) = open("explore_click_event", event, event.id, event.name)

    fun onSectionSelected(sport: Sport) = open("explore_click_section", sport, sport.key, null)

    fun onParticipantSelected(participant: Participant) =
        open("explore_click_participant", participant, participant.id, "${participant.firstName} ${participant.lastName}")

    fun onLiveTrackingClicked() = open("explore_click_live_tracking", LIVE_TRACKING, null, null)

    /** Opens live tracking of the selected event. */
    fun startLiveTracking() = open("explore_start_live_tracking", LIVE_TRACKING, EventState.getRaceId(), null)

    /** Opens the selected event's weather forecast. */
    fun openWeather() = open("explore_open_weather", WEATHER, EventState.getRaceId(), null)

    private fun open(eventName: String, target: Any, id: Any?, name: Any?) {
        analytics.tracker.track(AnalyticsEvent(eventName, AnalyticsParams(id, name)))
        opened.value = target
    }

    companion object {
        /** [opened]'s value for live tracking. */
        const val LIVE_TRACKING = "live_tracking"

        /** [opened]'s value for the weather forecast. */
        const val WEATHER = "weather"
    }
}
