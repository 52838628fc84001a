package preferences

import android.content.SharedPreferences
import com.google.common.util.concurrent.b_2
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature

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

    /**
     * The unit wind speeds are shown in, stored by its name under "unit_speed"; km/h when none or
     * an unknown one is stored.
     */
    val speedUnit: UnitSpeed
        get() = UnitSpeed.entries.firstOrNull { it.name == defaultPreferences.getString("unit_speed", null) }
            ?: UnitSpeed.KILOMETERS_PER_HOUR

    /**
     * The unit temperatures are shown in, stored by its name under "unit_temperature"; Celsius when
     * none or an unknown one is stored.
     */
    val temperatureUnit: UnitTemperature
        get() = UnitTemperature.entries.firstOrNull { it.name == defaultPreferences.getString("unit_temperature", null) }
            ?: UnitTemperature.CELSIUS

    private fun putOrRemove(key: String, value: Long?) {
        val editor = defaultPreferences.edit()
        if (value == null) editor.remove(key) else editor.putLong(key, value)
        editor.apply()
    }

    /** dispatch: the enabled features stored under "enabled_features", their names joined with ";". */
    val enabledFeatures: List<nu.veldezo.event_core.global.Feature>
        get() = defaultPreferences.getString("enabled_features", null).orEmpty().split(";")
            .filter { it.isNotEmpty() }
            .mapNotNull { name -> nu.veldezo.event_core.global.Feature.entries.firstOrNull { it.name == name } }
}
