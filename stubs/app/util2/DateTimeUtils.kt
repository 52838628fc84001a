// Stand-in for core-ktx's shrunk SharedPreferences.edit(commit, action) under the name the code
// calls: the edits made in the block are committed or applied together.
package app.util2

import android.content.SharedPreferences

object DateTimeUtils {
    /** The current time in the device's zone. */
    @JvmStatic
    fun now(): java.time.ZonedDateTime = java.time.ZonedDateTime.now()

    /** Runs [action] on an editor of [preferences], then commits ([commit]) or applies the edits. */
    @JvmStatic
    fun putToken(preferences: SharedPreferences, commit: Boolean, action: SharedPreferences.Editor.() -> Unit) {
        val editor = preferences.edit()
        editor.action()
        if (commit) editor.commit() else editor.apply()
    }

    /** tracking2: [time] written with the date-time [pattern]. */
    @JvmStatic
    fun format(pattern: String, time: java.time.temporal.TemporalAccessor): String =
        java.time.format.DateTimeFormatter.ofPattern(pattern).format(time)
}
