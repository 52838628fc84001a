package app.events.list

import android.content.Context
import android.content.Intent
import app.ui.overlay.AppUiHelpers
import nu.veldezo.event_core.data.model.Event

/** Opens the home (timeline) of [event] on the resumed main screen. */
internal fun openEventTimeline(event: Event) {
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
