package app.overlay

import event.state.EventState

/** The event's participant overlay, as the selfie draws it. */
object ChannelDispatchersProvider {
    fun get() = EventState.getOverlayData()
}
