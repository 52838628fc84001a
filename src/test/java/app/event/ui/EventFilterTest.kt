/*
 * Checks that hasAnyFilter ignores id, query and the sort fields, and turns true once sport is
 * set, even to an empty list.
 */
package app.event.ui

import nu.veldezo.event_core.data.model.Sport
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EventFilterTest {
    @Test
    fun onlyFilterFieldsCount() {
        assertFalse(EventFilter(id = 3, query = "marathon", sort_by = listOf("date"), sort_desc = true).hasAnyFilter())
        assertTrue(EventFilter(sport = emptyList()).hasAnyFilter())
        assertTrue(EventFilter(sport = listOf(Sport.RUNNING)).hasAnyFilter())
    }
}
