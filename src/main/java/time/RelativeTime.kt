package time

import android.content.Context
import android.text.format.DateUtils
import java.time.ZonedDateTime

/** How long ago (or in how long) this moment is from now, in minutes at the finest ("5 minutes ago"). */
@Suppress("UNUSED_PARAMETER")
fun ZonedDateTime.formatRelative(context: Context): CharSequence =
    DateUtils.getRelativeTimeSpanString(
        toInstant().toEpochMilli(),
        System.currentTimeMillis(),
        DateUtils.MINUTE_IN_MILLIS,
    )
