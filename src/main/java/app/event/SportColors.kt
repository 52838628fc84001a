package app.event

import android.content.Context
import nu.veldezo.event_core.data.model.Sport

/**
 * The colour of this sport in [context]'s theme.
 */
fun Sport.getColor(context: Context): Int = context.getColor(colorRes)
