package timeline

import androidx.lifecycle.MutableLiveData
import event.state.EventState
import nu.veldezo.event_core.data.model.Event

/** The selected event: the same live data as [EventState.currentEvent]. */
val EventState.event: MutableLiveData<Event?>
    get() = currentEvent
