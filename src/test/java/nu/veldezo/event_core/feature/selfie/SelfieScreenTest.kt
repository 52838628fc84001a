/*
 * Covers the selfie feature against a local EventServer seeded with two overlays. openSelfie adds
 * a selfie shortcut to the timeline stored under 1201, launches the app and taps the shortcut's
 * clickable ancestor to reach SelfieFragment. The tests then drive the fragment's binding and view
 * model: choosing an overlay by swipe or by label tap, switching cameras, taking and uploading a
 * picture, taking none without the camera permission, and sharing a timeline selfie through a
 * chooser intent. Graphics run natively so the captured bitmap's pixels can be read.
 * freshProcessState resets process-wide caches before every test.
 */
package nu.veldezo.event_core.feature.selfie

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.camera.core.CameraSelector
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.selfie_action.SelfieActionBottomSheetFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.textsOf
import nu.veldezo.eventapp.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.shadows.ShadowLog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.EventServer

@RunWith(AppProcess::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelfieScreenTest {

    /**
     * A getter, so each access returns the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Coil's image loader and FileProvider's roots are process-wide: each test's app (with its own
     * cache directory) gets its own, as a new process would.
     */
    @Before
    fun freshProcessState() {
        // Dropping Coil's singleton image loader means the next one is built for this test's app.
        coil.Coil.reset()
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @Test
    fun selfieWithTheChosenOverlayIsTakenWithTheBackCameraAndUploaded() {
        server().use { server ->
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            val selfie = openSelfie(server)
            val b = selfie.binding
            // Two pager items, one per overlay listed by the server, and a bound camera, which
            // starts as the front one.
            waitFor({ "${selfie.pagerAdapter.currentList} ${server.received}" }) { selfie.pagerAdapter.itemCount == 2 && b.previewView.camera != null }
            assertEquals(CameraSelector.DEFAULT_FRONT_CAMERA, b.previewView.camera!!.selector)

            // Swipe to the red frame, switch to the back camera, take the picture.
            b.viewPager.setCurrentItem(1, false)
            // Paging to item 1 selects the overlay with id frame.
            waitFor { selfie.viewModel.selectedOverlay?.id == "frame" }
            // This tap must turn the preview to the back camera before the next control is used.
            b.galleryButton.performClick()
            waitFor { b.previewView.camera?.selector == CameraSelector.DEFAULT_BACK_CAMERA }
            b.switchCameraButton.performClick()
            // The preview container becomes visible once a picture exists; the failure message
            // shows the view model's selfie value.
            waitFor({ "${selfie.viewModel.selfie.value}" }) { b.preview.root.visibility == View.VISIBLE }
            val shot = (b.preview.image.drawable as BitmapDrawable).bitmap
            assertEquals(Color.RED, shot.getPixel(shot.width / 2, shot.height / 2))

            // Share on the timeline: the selfie is saved and uploaded; the server lists it.
            b.preview.secondaryButton.performClick()
            // Waits on the server's stored selfies rather than the request log, so the upload must
            // have been stored.
            waitFor({ "${server.received}" }) { server.selfieRoutes.selfies.isNotEmpty() }
            // A positive image_size recorded by the server means the upload carried image bytes.
            assertTrue(server.selfieRoutes.selfies[0].getInt("image_size") > 0)
            assertTrue(server.received.toString(), server.received.contains("POST /v1/selfies"))
        }
    }

    @Test
    fun aTapOnAnOverlayLabelShowsThatOverlay() {
        server().use { server ->
            val b = openSelfie(server).binding
            // Looks only at the direct children of each overlay row, and `first` throws if no
            // label has that text.
            fun label(name: String) = rows(b.overlayList).flatMap { (it as ViewGroup).children }.first { it is TextView && it.text == name }
            // Two rows, one per overlay.
            waitFor { b.overlayList.childCount == 2 }
            rows(b.overlayList).first { "Red frame" in textsOf(it) }.performClick()
            // The tap pages to that overlay and makes its label fully opaque while the other is
            // dimmed to 0.4.
            waitFor { b.viewPager.currentItem == 1 && label("Red frame").alpha == 1f }
            assertEquals(0.4f, label("No frame").alpha)
        }
    }

    @Test
    fun withoutTheCameraPermissionTheShutterTakesNoPicture() {
        server().use { server ->
            shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
            val selfie = openSelfie(server)
            selfie.binding.switchCameraButton.performClick()
            waitFor { true }
            // No preview, no bound camera and no upload: without the permission nothing is
            // captured.
            assertEquals(View.GONE, selfie.binding.preview.root.visibility)
            assertEquals(null, selfie.binding.previewView.camera)
            assertTrue(server.selfieRoutes.selfies.isEmpty())
        }
    }

    @Test
    fun selfieSheetSharesTheDownloadedImage() {
        // An 8x8 blue PNG in a temp file gives the timeline selfie a file: URI the app can load.
        val image = File.createTempFile("selfie", ".png")
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        server(Uri.fromFile(image).toString()).use { server ->
            val host = launchHome(server)
            val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.timelineRecycler)
            // The selfie row is recognised by the class name of its view holder.
            waitFor { rows(list).any { list.getChildViewHolder(it).javaClass.simpleName == "SelfieViewHolder" } }
            rows(list).first { list.getChildViewHolder(it).javaClass.simpleName == "SelfieViewHolder" }.performClick()
            waitFor { host.childFragmentManager.fragments.any { it is SelfieActionBottomSheetFragment && it.view != null } }
            val sheet = host.childFragmentManager.fragments.first { it is SelfieActionBottomSheetFragment } as SelfieActionBottomSheetFragment
            val actions = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            // The sheet shows three actions; Share is chosen by its text.
            waitFor { actions.childCount == 3 }
            rows(actions).first { row -> textsOf(row).any { "Share" in it } }.performClick()

            var chooser: Intent? = null
            // The failure message adds the sheet's image URI and the log entries under the
            // EventApp tag, to show why sharing did not start.
            waitFor({ "${sheet.viewModelDelegate.value.imageUri} ${ShadowLog.getLogsForTag("EventApp").map { it.msg + it.throwable }}" }) {
                // Drains started activities until a chooser appears; `break` ends the loop when
                // none is queued, leaving chooser null so the wait tries again.
                while (chooser == null) chooser = (shadowOf(app).nextStartedActivity ?: break).takeIf { it.action == Intent.ACTION_CHOOSER }
                chooser != null
            }
            @Suppress("DEPRECATION")
            val shared = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("image/*", shared.type)
            @Suppress("DEPRECATION")
            val stream = shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            // The stream is a content URI, so the image is handed over through a provider rather
            // than by file path.
            assertEquals("content", stream.scheme)
        }
    }

    /**
     * When selfieImage is given, the first timeline update is replaced with a selfie pointing at
     * that URI.
     */
    private fun server(selfieImage: String? = null): EventServer {
        val server = EventServer().load(File("src/test/resources/server/events.json")).start()
        // Two overlays: plain without an image, and frame with an image from an app drawable
        // resource.
        server.selfieRoutes.overlays.add(JSONObject().put("id", "plain").put("name", "No frame"))
        server.selfieRoutes.overlays.add(
            JSONObject().put("id", "frame").put("name", "Red frame").put("image", "android.resource://nu.veldezo.eventapp/drawable/selfie_overlay_frame")
        )
        if (selfieImage != null) {
            val timeline = JSONObject(File("src/test/resources/server/timeline.json").readText())
            timeline.getJSONArray("updates").put(0, JSONObject().put("type", "selfie").put("id", 78).put("image_url", selfieImage).put("date", "2027-04-17T19:00:00Z"))
            // Stored under 1201, the same key openSelfie overwrites, so the two are not combined
            // in one test.
            server.timelines[1201L] = timeline
        }
        return server
    }

    private fun launchHome(server: EventServer): NavHostFragment {
        val main = launchMain(server).get()
        // The first NavHostFragment among the activity's fragments is taken as the app's host.
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // Home is ready once the host's primary fragment has a view.
        waitFor { host.childFragmentManager.primaryNavigationFragment?.view != null }
        return host
    }

    /** Opens the selfie screen by a tap on the home's selfie shortcut (the server lists it with the event's shortcuts). */
    private fun openSelfie(server: EventServer): SelfieFragment {
        // Replaces any timeline set by server(), adding a single shortcut of type selfie.
        server.timelines[1201L] = JSONObject(File("src/test/resources/server/timeline.json").readText()).apply {
            put("shortcuts", org.json.JSONArray().put(JSONObject().put("id", 33).put("title", "Selfie").put("url", JSONObject.NULL).put("type", "selfie")))
        }
        val host = launchHome(server)
        val home = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        waitFor({ "${textsOf(home)}" }) { "Selfie" in textsOf(home) }
        // Only a label that is actually shown counts.
        val label = allViews(home).first { it is TextView && it.text == "Selfie" && it.isShown }
        // The label itself may not be clickable; walks up the parent chain to the first view with
        // a click listener, and `first` throws if there is none.
        generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        waitFor { host.childFragmentManager.fragments.any { it is SelfieFragment && it.view != null } }
        return host.childFragmentManager.fragments.first { it is SelfieFragment } as SelfieFragment
    }

    /**
     * Only laid-out children, not every adapter item.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * Depth first, each view before its descendants.
     */
    private fun allViews(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.children?.flatMap { allViews(it) }?.toList() ?: emptyList())
}
