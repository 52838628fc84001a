/*
 * Turns an event id posted to eventIdTrigger into three LiveData streams: the event, its
 * followings and its races. Each switchMap drops the previous id's source and rebuilds when a new
 * id is set. Nothing is emitted until the first id is posted.
 */
package app.event.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.ScopedViewModel
import app.callbacks.ExploreAnalytics
import app.event.refresh.EventRepository2
import app.event.refresh.ParticipantRepository
import app.event.refresh.RaceRepository
import api.dataOrNull
import kotlinx.coroutines.launch

class EventDetailViewModel(
    private val eventRepository: EventRepository2,
    private val participantsRepository: ParticipantRepository,
    private val raceRepository: RaceRepository,
    val settings: ExploreAnalytics
) : ScopedViewModel() {

    val eventIdTrigger = MutableLiveData<Long>()

    /**
     * Starts a refresh in viewModelScope without waiting and discards its result. It returns the
     * repository's LiveData for the event at once, so any update from the refresh reaches
     * observers through that LiveData.
     */
    val eventLiveData = eventIdTrigger.switchMap { eventId ->
        viewModelScope.launch {
            eventRepository.refreshEvent(eventId).dataOrNull()
        }
        eventRepository.getEvent(eventId)
    }

    /**
     * The identity map is followed by distinctUntilChanged, which drops an emission equal to the
     * previous one.
     */
    val distinctEventLiveData = eventLiveData.map { it }.distinctUntilChanged()

    val followingsLiveData = eventIdTrigger.switchMap { eventId ->
        liveData {
            // Emits only when dataOrNull gives a value. On any other result this LiveData stays
            // empty for that id.
            participantsRepository.getFollowings(eventId).dataOrNull()?.let { emit(it.data) }
        }
    }

    val raceListLiveData = eventIdTrigger.switchMap { eventId ->
        liveData {
            // Passes the fixed arguments "route" and false for every id.
            raceRepository.getRaces(eventId, "route", false).dataOrNull()?.let { races ->
                emit(races)
            }
        }
    }
}
