/*
 * Tests the event database as the app's DI component builds it. It checks that the schema creates
 * the expected tables, that the settings DAO inserts and deletes sponsor categories, and that
 * writes reach a LiveData observing the sponsor_category table. Each test reads the table back
 * through raw SQL in titles(), so the checks do not depend on DAO queries. The database is closed
 * after every test.
 */
package nu.veldezo.event_core.data.db

import U5.j_2
import app.di2.AppComponent
import app.event.refresh.deleteByIds
import app.event.refresh.insertAll
import android.os.Looper
import java.util.concurrent.Callable
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.SponsorCategory
import nu.veldezo.eventapp.AppProcess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppProcess::class)
class EventDatabaseTest {

    // The database as the app's DI component builds it (Room over SQLite, schema from the delegate).
    private val database = AppComponent(j_2(RuntimeEnvironment.getApplication())).databaseProvider.get() as EventDatabase

    @After
    fun close() = database.close()

    @Test
    fun opensWithTheSchema() {
        val tables = database.openHelper.readableDatabase.query("SELECT name FROM sqlite_master WHERE type = 'table'").use {
            // Reads rows until moveToNext returns false; the resulting null ends the sequence.
            generateSequence { if (it.moveToNext()) it.getString(0) else null }.toSet()
        }
        // containsAll lets the schema hold further tables without failing.
        assertTrue(tables.containsAll(setOf("event", "participant", "sponsor_category", "profile")))
    }

    @Test
    fun sponsorCategoriesAreStoredAndDeleted() = runBlocking {
        val dao = database.settingsDao()
        dao.insertAll(listOf(SponsorCategory(5, "Gold", emptyList(), "Main sponsors"), SponsorCategory(6, "Silver", emptyList(), null)))
        // titles() orders by id, so Gold (5) comes before Silver (6).
        assertEquals(listOf("Gold", "Silver"), titles())
        dao.deleteByIds(listOf(5L))
        assertEquals(listOf("Silver"), titles())
    }

    @Test
    fun writesReachObservedQueries() {
        // Re-runs titles() each time the invalidation tracker sees sponsor_category change. The
        // false argument means the query does not run inside a transaction.
        val observed = database.invalidationTracker.createLiveData(arrayOf("sponsor_category"), false, Callable { titles() })
        val seen = mutableListOf<List<String>>()
        observed.observeForever { seen += it }
        // The first value is the empty table. Waiting for it before inserting makes the insert
        // produce a second, separate value.
        awaitLast(seen, emptyList())
        runBlocking { database.settingsDao().insertAll(listOf(SponsorCategory(7, "Bronze", emptyList(), null))) }
        awaitLast(seen, listOf("Bronze"))
        // Exactly two values are expected, so a duplicate or stale extra emission fails the test.
        assertEquals(listOf(emptyList(), listOf("Bronze")), seen)
    }

    /**
     * Idles the main looper, where LiveData delivers, every 20 ms until the last seen value equals
     * expected or 5 s pass. On timeout it returns quietly and leaves the failure to the assertion
     * that follows.
     */
    private fun awaitLast(seen: List<List<String>>, expected: List<String>) {
        val deadline = System.currentTimeMillis() + 5_000
        while (seen.lastOrNull() != expected && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun titles(): List<String> =
        database.openHelper.readableDatabase.query("SELECT title FROM sponsor_category ORDER BY id").use {
            generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
        }
}
