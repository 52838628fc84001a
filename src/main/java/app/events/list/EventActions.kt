package app.events.list

import android.content.Context
import android.content.Intent
import app.session.EventSession
import app.ui.overlay.AppUiHelpers
import event.state.EventState
import nu.veldezo.event_core.data.model.Event

/**
 * Makes [event] the current event (stored, as the startup chooses one) and opens its home
 * (timeline) on the resumed main screen, in place of every screen shown before.
 */
internal fun openEventTimeline(event: Event) {
    EventSession.selectEvent(event)
    EventState.selectEvent(event)
    AppUiHelpers.mainActivity?.navController?.navigate(EventsToTimelineDirections(event.id))
}

/** Offers [event]'s name and link to the apps that share text. */
internal fun shareEvent(context: Context, event: Event) {
    val text = listOfNotNull(event.name, event.externalLink ?: event.registerUrl).joinToString("\n")
    val send = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
