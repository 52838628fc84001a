/*
 * Kind 1 stores its deadline in the default preferences under disabled_gps_popup_time as epoch
 * milliseconds. Kind 0 and every other kind ignore the click, and the pressed button is never
 * checked.
 */
package app.startup

import android.content.DialogInterface
import app.media.handlers.DimensionUtils
import app.preferences.AppPreferences
import app.time.DateTimeUtils
import java.time.ZonedDateTime

/**
 * Dialog click listener; kind 1 disables the GPS popup for the next 120 minutes.
 */
internal class GpsPopupClickListener(
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = when (kind) {
        0 -> Unit
        1 -> run {
            // The deadline uses the device's zone. For example, a click at 10:00 stores the
            // instant for 12:00.
            val time = ZonedDateTime.now().plusMinutes(120L)
            // The inner apply only scopes the editor; the outer apply() writes the entry
            // asynchronously.
            AppPreferences.defaultPreferences.edit().apply {
                DimensionUtils.putEntry(
                    this,
                    Pair(
                        "disabled_gps_popup_time",
                        DateTimeUtils.toEpochMillis(time),
                    ),
                )
            }.apply()
            Unit
        }
        else -> Unit
    }
    private fun onNeutralClick(dialog: DialogInterface, which: Int) = Unit
}
