/*
 * Tests the QR scanner screen by handing decoded text straight to the scanner's callback instead
 * of using the camera. openScanner grants camera permission, launches the app, waits until a race
 * is selected, navigates to the following screen and taps its scan button. scanned then reads
 * BarcodeView's private callback field by reflection and gives it a QR BarcodeResult. A code that
 * names a known participant leads to participant_detail with the code's ids as arguments; an
 * unknown one leaves the scanner current and shows a toast.
 */
package nu.veldezo.event_core.feature.qr

import android.Manifest
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import java.io.File
import java.time.Duration
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.EventServer
import nu.veldezo.eventapp.waitFor

@RunWith(AppProcess::class)
class ScanQrTest {

    @Test
    fun aScannedProfileCodeOpensTheParticipantItNames() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            server.refresh.load(File("src/test/resources/server/refresh.json"))
            val (host, scan) = openScanner(server)

            // The scanned text is the JSON the screen parses: a null pinCode, a participant id and
            // a race id.
            scanned(scan, """{"pinCode":null,"participantId":502,"raceId":1201}""")
            waitFor({ "${host.navController.currentDestination} ${server.received}" }) {
                host.navController.currentDestination?.id == R.id.participant_detail
            }

            // The participant is fetched with the code's race id plus a timestamp parameter, so
            // only the prefix is matched.
            assertTrue(server.received.toString(), server.received.any { it.startsWith("GET /v1/participants/502?race_id=1201&timestamp=") })
            // The destination's arguments carry both ids unchanged from the scanned JSON.
            assertEquals(502L, host.navController.currentBackStackEntry!!.arguments!!.getLong("participantId"))
            assertEquals(1201L, host.navController.currentBackStackEntry!!.arguments!!.getLong("raceId"))
        }
    }

    @Test
    fun aCodeNamingNoKnownParticipantKeepsTheScannerOpenAndSaysSo() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            server.refresh.load(File("src/test/resources/server/refresh.json"))
            val (host, scan) = openScanner(server)

            scanned(scan, """{"pinCode":null,"participantId":999,"raceId":1201}""")
            // The failure appears only as a toast, so the wait polls for any toast text.
            waitFor({ "${server.received}" }) { ShadowToast.getTextOfLatestToast() != null }

            assertTrue(server.received.any { it.startsWith("GET /v1/participants/999?") })
            assertEquals("The participant of this QR code was not found.", ShadowToast.getTextOfLatestToast())
            // An unknown participant causes no navigation, so the scanner stays the current
            // destination.
            assertEquals(R.id.scan, host.navController.currentDestination!!.id)
        }
    }

    /**
     * Starts the app at its home with the camera allowed, opens the following screen (as the home's
     * bar does) and taps its scan button.
     */
    private fun openScanner(server: EventServer): Pair<NavHostFragment, ScanQrFragment> {
        // Camera permission is granted before launch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val host = awaitDestination(launchMain(server).get())
        // The following screen is opened only after a race is selected, so it has a race to work
        // with.
        waitFor { event.state.EventState.isRaceSelected }
        host.navController.navigate(R.id.following)
        // Waits until the following screen's view exists before looking for its scan button.
        waitFor { host.childFragmentManager.primaryNavigationFragment?.view != null }
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<android.view.View>(R.id.scan_button).performClick()
        waitFor { host.childFragmentManager.primaryNavigationFragment is ScanQrFragment }
        return host to host.childFragmentManager.primaryNavigationFragment as ScanQrFragment
    }

    /** The camera's scanner decodes [text]: the result goes to the callback the screen gave it. */
    private fun scanned(scan: ScanQrFragment, text: String) {
        // getDeclaredField finds only fields declared on BarcodeView itself. The field is private,
        // so it must be made accessible first.
        val field = BarcodeView::class.java.getDeclaredField("callback")
        field.isAccessible = true
        // If the screen has not yet given the scanner a callback, the field is null and this cast
        // throws.
        val callback = field.get(scan.binding.scanner) as BarcodeCallback
        // The Result carries no raw bytes and no result points, and the BarcodeResult has no
        // source image; only the text and the QR format matter here.
        callback.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
    }
}
