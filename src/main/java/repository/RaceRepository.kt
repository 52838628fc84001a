package repository

import androidx.lifecycle.map
import api.RaceApi
import dao.ContactInfoDao
import dao.ProfileDao

/**
 * Groups the race API with the profile and contact info DAOs.
 */
class RaceRepository(
    val raceApi: RaceApi,
    val profileDao: ProfileDao,
    val contactInfoDao: ContactInfoDao,
) {
    private val races = androidx.lifecycle.MutableLiveData<List<nu.veldezo.event_core.data.model.Race>>()

    /** rankings: race [id] among the shown event's races, null while it is not there. */
    fun getRace(id: Long): androidx.lifecycle.LiveData<nu.veldezo.event_core.data.model.Race?> =
        races.map { list -> list.firstOrNull { it.id == id } }

    /** The shown event's races, as [refreshRaces] last fetched them. */
    fun getRaces(): androidx.lifecycle.LiveData<List<nu.veldezo.event_core.data.model.Race>> = races

    /** Fetches the shown event's races into [getRaces]. */
    suspend fun refreshRaces() = request.safeApiCall {
        raceApi.getRaces(event.state.EventState.currentEvent.value?.id ?: -1L, "", false).also { races.postValue(it) }
    }
}

