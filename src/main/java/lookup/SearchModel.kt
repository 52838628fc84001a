package lookup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.event.refresh.ParticipantRepository
import kotlinx.coroutines.Job
import nu.veldezo.event_core.data.model.Participant

/**
 * The participant search of one race ([raceId]): [results] holds the race's participants (the
 * default results) or those whose name matches the query. [searchJob] is the load or search that
 * runs; a newer query cancels it.
 */
class SearchModel(
    val repository: ParticipantRepository,
    val raceId: Long,
) : ViewModel() {

    val results = MutableLiveData<List<Participant>>()

    var searchJob: Job? = null
}
