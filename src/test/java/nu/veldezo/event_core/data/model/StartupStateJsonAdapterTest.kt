/*
 * Checks the JSON adapter that the app's mapper finds for StartupState. The "type" label selects a
 * singleton state, writing a state gives back only its label, and an unknown label is refused with
 * JsonDataException.
 */
package nu.veldezo.event_core.data.model

import app.event.ui.LoadingStartupState
import app.event.ui.ReadyStartupState
import com.squareup.moshi.JsonDataException
import di.SingletonComponentImpl
import nu.veldezo.eventapp.AppProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import za.F_2

@RunWith(AppProcess::class)
class StartupStateJsonAdapterTest {

    // The adapter as the application's JSON mapper finds it for StartupState.
    private val adapter = (((RuntimeEnvironment.getApplication() as Va.b_2).b() as SingletonComponentImpl)
        .moshiProvider.get() as F_2).a(StartupState::class.java)

    @Test
    fun typeLabelPicksTheState() {
        // assertSame rather than assertEquals: reading must give the shared INSTANCE, not a new
        // object.
        assertSame(ReadyStartupState.INSTANCE, adapter.a("""{"type":"events_list"}"""))
        assertSame(LoadingStartupState.INSTANCE, adapter.a("""{"type":"events_overview"}"""))
        // Only the label is written, with no other fields.
        assertEquals("""{"type":"events_list"}""", adapter.f(ReadyStartupState.INSTANCE))
    }

    @Test(expected = JsonDataException::class)
    fun unknownTypeIsRefused() {
        // A label that names no state throws instead of giving a default state.
        adapter.a("""{"type":"somewhere_else"}""")
    }
}
