package nu.veldezo.event_core.data.model

import androidx.annotation.StringRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/**
 * The image overlay an event offers for sharing a participant's result, named on its button by
 * [buttonTextRes].
 */
open class DynamicOverlayData(@StringRes val buttonTextRes: Int) {
    /** Where sharing [participant]'s result with this overlay starts: the selfie screen. */
    open fun getNavDirections(participant: Participant): NavDirections =
        ActionOnlyNavDirections(R.id.action_open_selfie)

    /**
     * share: [participant]'s result as this overlay shows it (race, name, time since the start,
     * the overlay's name and the [hashtag]), laid out as a card to be rendered into an image.
     */
    open fun getOverlayView(context: android.content.Context, participant: Participant, hashtag: String? = null): android.view.View =
        android.widget.LinearLayout(context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            setBackgroundColor(event.state.EventState.getPrimaryColor())
            listOfNotNull(
                participant.race?.name, participant.displayName(), participant.elapsedTime(),
                context.getString(buttonTextRes), hashtag?.let { "#$it" },
            ).forEach { line ->
                addView(android.widget.TextView(context).apply { text = line; setTextColor(android.graphics.Color.WHITE); textSize = 24f })
            }
        }

    /** event/ui: [participant]'s result as this overlay shows it, without a hashtag. */
    open fun getOverlayView(context: android.content.Context, participant: Participant): android.view.View =
        getOverlayView(context, participant, null)
}
