/*
 * Checks the Moshi adapter for DateRange, with ZonedDateTimeAdapter added to handle its times. A
 * range is read and written back, omitted fields take defaults, unknown fields are skipped, and
 * start is required.
 */
package nu.veldezo.event_core.feature.events_filter_map.filter

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.ZoneOffset
import java.time.ZonedDateTime

class DateRangeJsonAdapterTest {
    private val adapter = Moshi.Builder().add(ZonedDateTimeAdapter()).build().adapter(DateRange::class.java)

    @Test
    fun readsAndWritesRange() {
        val range = adapter.fromJson("""{"start":"2026-05-01T12:00:00+02:00","end":"2026-05-02T00:00:00Z","isPreset":true}""")!!
        // 12:00 at +02:00 reads as 10:00 in UTC. ZonedDateTime equality also compares the zone, so
        // this passes only if the read time carries UTC.
        assertEquals(ZonedDateTime.of(2026, 5, 1, 10, 0, 0, 0, ZoneOffset.UTC), range.start)
        assertEquals(
            """{"start":"2026-05-01T10:00:00Z","end":"2026-05-02T00:00:00Z","isPreset":true}""",
            adapter.toJson(range),
        )
    }

    @Test
    fun omittedFieldsTakeDefaults() {
        // The unknown "extra" field is skipped without an error.
        val range = adapter.fromJson("""{"start":"2026-05-01T10:00:00Z","extra":1}""")!!
        assertNull(range.end)
        assertFalse(range.isPreset)
    }

    @Test(expected = JsonDataException::class)
    fun failsWithoutStart() {
        // Without start, reading throws instead of returning a range.
        adapter.fromJson("""{"end":"2026-05-02T00:00:00Z"}""")
    }
}
