/*
 * Exercises the Room type converters built over the app's JSON mapper. Lists, times, a race and a
 * string map are turned into the strings stored in columns and read back. Null columns stay null
 * in both directions, and race states must match a constant name exactly. Unknown sports fall back
 * to UNKNOWN, and a race missing required fields is refused.
 */
package db.support

import di.SingletonComponentImpl
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.global.Feature
import nu.veldezo.eventapp.AppProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import za.F_2
import java.time.ZoneOffset
import java.time.ZonedDateTime

@RunWith(AppProcess::class)
class TypeConvertersTest {

    // The converters over the JSON mapper that the application's DI component provides.
    private val converters = TypeConverters(
        ((RuntimeEnvironment.getApplication() as Va.b_2).b() as SingletonComponentImpl).moshiProvider.get() as F_2
    )

    @Test
    fun columnsRoundTrip() {
        val sports = listOf(Sport.DUATHLON, Sport.RUNNING)
        val stored = converters.fromSportList(sports)
        // Sports are stored as a JSON array of lowercase names, in the list's order.
        assertEquals("""["duathlon","running"]""", stored)
        assertEquals(sports, converters.toSportList(stored))

        val features = listOf(Feature.LIVE_TRACKING, Feature.WEATHER)
        // Only equality after the round trip is checked here, not the stored form.
        assertEquals(features, converters.toFeatureList(converters.fromFeatureList(features)))

        val start = ZonedDateTime.of(2026, 5, 1, 10, 0, 0, 0, ZoneOffset.UTC)
        assertEquals(start, converters.toZonedDateTime(converters.fromZonedDateTime(start)))

        // The race JSON gives its state in capitals, matching the constant name.
        assertEquals(
            Race(7, "Marathon", 42.195, Sport.RUNNING, RaceState.DURING),
            converters.toRace("""{"id":7,"name":"Marathon","distance":42.195,"sport":"running","state":"DURING"}"""),
        )
        assertEquals(mapOf("a" to "b"), converters.toStringMap("""{"a":"b"}"""))
    }

    @Test
    fun nullColumnsStayNull() {
        assertNull(converters.toSportList(null))
        assertNull(converters.fromSportList(null))
        assertNull(converters.toRace(null))
        // toRaceState is called on the companion, so it works without the mapper.
        assertNull(TypeConverters.toRaceState(null))
    }

    @Test(expected = IllegalArgumentException::class)
    fun raceStateMustMatchAConstantExactly() {
        // Lowercase "during" throws, while the capitalised "DURING" in the race JSON above reads
        // fine.
        TypeConverters.toRaceState("during")
    }

    @Test
    fun unknownSportFallsBackToUnknown() {
        // Each unknown name becomes UNKNOWN on its own, and the other entries and their order are
        // kept.
        assertEquals(listOf(Sport.UNKNOWN, Sport.ROWING), converters.toSportList("""["curling","rowing"]"""))
    }

    @Test(expected = com.squareup.moshi.JsonDataException::class)
    fun raceWithoutRequiredFieldsIsRefused() {
        converters.toRace("""{"id":7}""")
    }
}
