package preferences

import android.content.SharedPreferences
import com.google.common.util.concurrent.b_2

/**
 * The app's settings kept in its default preferences: the selected event and race.
 */
object AppPreferences {
    private const val KEY_EVENT_ID = "selected_event_id"
    private const val KEY_RACE_ID = "selected_race_id"
    private const val KEY_RANKING_ID = "selected_ranking_id"

    /**
     * The app's default preferences, opened when the application starts.
     */
    val defaultPreferences: SharedPreferences
        get() = b_2.a

    /**
     * The id of the selected event, or null when none is stored.
     */
    fun getEventId(): Long? =
        if (defaultPreferences.contains(KEY_EVENT_ID)) defaultPreferences.getLong(KEY_EVENT_ID, -1L) else null

    /**
     * Stores [eventId] as the selected event; null forgets the selection.
     */
    fun setEventId(eventId: Long?) {
        putOrRemove(KEY_EVENT_ID, eventId)
    }

    /**
     * Stores [raceId] as the selected race of the event; null forgets the selection.
     */
    fun setRaceSelection(raceId: Long?) {
        putOrRemove(KEY_RACE_ID, raceId)
    }

    /**
     * Stores [rankingId] as the selected ranking of the race; null forgets the selection.
     */
    fun setRankingSelection(rankingId: Long?) {
        putOrRemove(KEY_RANKING_ID, rankingId)
    }

    private fun putOrRemove(key: String, value: Long?) {
        val editor = defaultPreferences.edit()
        if (value == null) editor.remove(key) else editor.putLong(key, value)
        editor.apply()
    }
}
