package app.ui

import androidx.annotation.ColorInt
import event.state.EventState

/**
 * The colours and id of the selected event, for views and requests that follow it.
 */
object ColorStates {
    /** The selected event's primary colour, or the app's when the event has none. */
    @JvmStatic
    @ColorInt
    fun primaryColor(): Int = EventState.getPrimaryColor()

    /** The id of the selected event; -1 when none is selected. */
    @JvmStatic
    fun currentEventId(): Long = EventState.getRaceId()
}
