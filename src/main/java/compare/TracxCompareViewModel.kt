package compare

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The Tracx comparison's state, owned by the comparison screen that hosts it: the ids of the
 * participants compared, starting with the participant of the host's arguments.
 */
class TracxCompareViewModel(handle: SavedStateHandle) : ViewModel() {
    val participantIds: StateFlow<List<Long>> =
        handle.getStateFlow("participantIds", listOfNotNull(handle.get<Long>("participantId")))
}
