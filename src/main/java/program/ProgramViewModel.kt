package program

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import api.TimetableApi
import event.state.EventState
import nu.veldezo.event_core.data.model.TimetableItem

/** The program sheet's state: the selected event's program, loaded once from the API. */
class ProgramViewModel(
    val timetableApi: TimetableApi,
    val analytics: ProgramAnalytics,
) : ViewModel() {

    /** The program items in the server's order; empty when the event has none or loading fails. */
    val program: LiveData<List<TimetableItem>> = liveData {
        emit(runCatching { timetableApi.getProgram(EventState.getRaceId()) }.getOrElse { emptyList() })
    }
}
