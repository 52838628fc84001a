/*
 * Drives the account image screen through picking a gallery image and cropping it, then checks
 * what reaches the identity server. pickFromGallery taps the image and chooses the gallery in the
 * source sheet. It then answers the two activities started for results, in order: the content
 * picker with a content URI, then the crop screen with the given result code and data. A
 * successful crop sets the view model's selected URI to the cropped file, and submitting uploads
 * its bytes for the user. A cancelled crop leaves the URI null, and submitting stores no avatar.
 */
package nu.veldezo.sportid.accounts

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.image.ImagePickerHelper
import base.StyleOptions
import java.io.File
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.signIn
import nu.veldezo.eventapp.waitFor
import nu.veldezo.sportid.R
import nu.veldezo.sportid.idle
import nu.veldezo.sportid.image.ImageActivity
import nu.veldezo.sportid.image.`ImageViewModel$Type`
import nu.veldezo.sportid.withServers
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(AppProcess::class)
class ImagePickerTest {

    @Test
    fun galleryImageIsCroppedAndUploaded() = withServers { identity, main ->
        signIn(identity, "ana@example.com", "secret12")
        val image = openImage(main.get())
        // The cropped file holds three known bytes, so the upload can be compared byte for byte.
        val cropped = File(image.cacheDir, "cropped.jpg").apply { writeBytes(byteArrayOf(7, 8, 9)) }
        pickFromGallery(image, Activity.RESULT_OK, Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", s4.h_2(Uri.fromFile(cropped))))
        assertEquals(Uri.fromFile(cropped), image.viewModel.selectedUri.value)

        image.findViewById<View>(R.id.submit_button).performClick()
        // The server keys stored avatars by the user's id.
        val userId = identity.users.getValue("ana@example.com").getLong("id")
        waitFor { identity.avatars.containsKey(userId) }
        assertArrayEquals(byteArrayOf(7, 8, 9), identity.avatars.getValue(userId))
    }

    @Test
    fun cancelledCropSelectsAndSendsNothing() = withServers { identity, main ->
        signIn(identity, "ana@example.com", "secret12")
        val image = openImage(main.get())
        pickFromGallery(image, Activity.RESULT_CANCELED, null)
        assertNull(image.viewModel.selectedUri.value)

        image.findViewById<View>(R.id.submit_button).performClick()
        // idle gives any upload a chance to start before the check; only stored avatars are
        // checked, not all requests.
        idle()
        assertTrue(identity.avatars.isEmpty())
    }

    /** Taps the image, picks the gallery in the source sheet, hands in a gallery image, then the crop screen's result. */
    private fun pickFromGallery(image: ImageActivity, cropCode: Int, cropData: Intent?) {
        image.findViewById<View>(R.id.image_container).performClick()
        idle()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        val sheet = (image.imageSource.value as ImagePickerHelper).dialog.binding
        // Checks that the second option is the gallery before clicking button2, so a reordered
        // sheet fails here instead of picking another source.
        assertEquals(image.getString(R.string.accounts2_picker_gallery), sheet.secondOptionText.text.toString())
        sheet.button2.performClick()

        val gallery = shadowOf(image).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
        // The gallery answer must come first, because handling it starts the crop activity that
        // the next line reads.
        shadowOf(image).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.parse("content://gallery/1")))
        val crop = shadowOf(image).nextStartedActivityForResult.intent
        assertEquals("com.canhub.cropper.CropImageActivity", crop.component?.className)
        shadowOf(image).receiveResult(crop, cropCode, cropData)
        idle()
    }

    /** No built screen opens it (only the parked DI factories name it): started as its manifest declares it. */
    private fun openImage(from: Activity): ImageActivity {
        // Opens the screen for the ACCOUNT type with both style options null.
        val intent = Intent(from, ImageActivity::class.java)
            .putExtra("type", `ImageViewModel$Type`.ACCOUNT)
            .putExtra("style", StyleOptions(null, null))
        val image = Robolectric.buildActivity(ImageActivity::class.java, intent).setup().get()
        idle()
        return image
    }
}
