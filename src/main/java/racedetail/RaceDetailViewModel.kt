package racedetail

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import api.RaceApi
import com.google.android.gms.maps.model.LatLng
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.EventRawRecord
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceTeam
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.TeamRegistration

/**
 * The race detail sheet's state for the race passed as raceId: its records and its teams from the
 * API (empty when the server has none), and the checkpoint the user picked or wants to see on the map.
 */
class RaceDetailViewModel(
    handle: SavedStateHandle,
    val application: Application,
    val raceApi: RaceApi,
) : ViewModel() {

    private val raceId: Long = handle.get<Long>("raceId") ?: -1L

    val records: LiveData<List<EventRawRecord>> = liveData {
        emit(runCatching { raceApi.getRecords(raceId) }.getOrElse { emptyList() })
    }

    val teams: LiveData<List<RaceTeam>> = liveData {
        emit(runCatching { raceApi.getTeams(raceId) }.getOrElse { emptyList() })
    }

    /** Where the map should move to: the coordinates of a checkpoint whose location was tapped. */
    val zoomTarget = MutableLiveData<LatLng?>()

    /** The checkpoint whose details the user opened. */
    val selectedCheckpoint = MutableLiveData<TimingLoop?>()

    fun zoomToCoordinates(position: LatLng) {
        zoomTarget.value = position
    }

    fun openDetails(item: TimingLoop) {
        selectedCheckpoint.value = item
    }

    /** Opens the team's page for [registration] in the browser; a team without that page opens nothing. */
    fun openTeamRegistration(teamId: Long, registration: TeamRegistration) {
        val team = teams.value?.firstOrNull { it.id == teamId } ?: return
        val url = when (registration) {
            TeamRegistration.JOIN -> team.joinUrl
            TeamRegistration.REGISTER -> team.registerUrl
        } ?: return
        launcher.UrlLauncherHolder(application).open(url)
    }
}
