/*
 * Launches the app and checks that the crash reporter's device id is kept in the app's files
 * directory, that it matches the Bugsnag client's id and that the internal-device-id file exists
 * beside it.
 */
package nu.veldezo.eventapp

import com.bugsnag.android.Bugsnag
import java.io.File
import java.util.UUID
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import server.EventServer

@RunWith(AppProcess::class)
class CrashReporterTest {

    @Test
    fun startKeepsTheCrashReportersDeviceIdOnTheDevice() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            val main = launchMain(server).get()
            val id = JSONObject(File(main.filesDir, "device-id").readText()).getString("id")
            // Parsing and printing the id back must give the same string, so it must be a UUID in
            // canonical form.
            assertEquals(id, UUID.fromString(id).toString())
            assertEquals(id, Bugsnag.getClient().deviceId)
            assertTrue(File(main.filesDir, "internal-device-id").exists())
        }
    }
}
