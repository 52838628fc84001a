package app.tracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Race

// The members of the live map's view model (RaceDetailViewModel) under the names its coroutines use.

/** The race the map shows, as the server lists it. */
@Suppress("UNCHECKED_CAST")
val RaceDetailViewModel.raceLive: LiveData<Race?>
    get() = selectedRace as LiveData<Race?>

/** The id of the race the map shows, or null before one is picked. */
val RaceDetailViewModel.selectedRaceIdLive: MutableLiveData<Long?>
    get() = selectedRaceId

/** The current weather at the event, once loaded (null before). */
val RaceDetailViewModel.sharedFlow: MutableStateFlow<Any?>
    get() = flowState

/** Sets [update] when the value is still [expect] (the weather is kept once loaded). */
fun <T> MutableStateFlow<T>.set(expect: T, update: T): Boolean = compareAndSet(expect, update)

/** Fetches the race [raceId] from the server shortly after it is picked (fetchDelayedRace). */
class DelayedFetchCoroutine(private val owner: RaceDetailViewModel, private val raceId: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchDelayedRace(owner, raceId)
}

/**
 * The live map's loading, launched when the view model is made: the profile when signed in, the
 * event's races and the race to show, the idle timeout, the participants, then the live passings
 * at once and every 60 s.
 */
class RaceDetailLoader(private val owner: RaceDetailViewModel) {
    suspend fun run() {
        refreshProfileIfOnline(owner)
        RouteTimelineCoroutine(owner).run()
        @Suppress("UNCHECKED_CAST")
        val races = owner.raceRepository.races().value as List<Race>?
        ResolveLastRaceCoroutine(owner, races.orEmpty()).run()
        owner.scope.launch { ProfileWatchCoroutine(owner).run() }
        syncParticipants(owner)
        fetchPassings(owner)
        pollPassings(owner)
    }
}

/** Loads the current weather at the event for the live map (refreshWeather). */
class WeatherLoader(private val owner: RaceDetailViewModel) {
    suspend fun run() = owner.refreshWeather()
}
