/*
 * Checks the account image screen's submit. With a selected URI, the file's bytes are uploaded and
 * the user's avatar field ends with that user's image path. With nothing selected, no request of
 * any kind reaches the identity server. The URI is set on the view model directly instead of going
 * through the picker, and openImage builds the activity from the same intent as ImagePickerTest.
 */
package nu.veldezo.sportid.image

import android.content.Intent
import android.net.Uri
import android.view.View
import base.StyleOptions
import java.io.File
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.signIn
import nu.veldezo.sportid.R
import nu.veldezo.sportid.idle
import nu.veldezo.eventapp.waitFor
import nu.veldezo.sportid.withServers
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppProcess::class)
class ImageTest {

    @Test
    fun pickedImageIsUploaded() = withServers { identity, main ->
        signIn(identity, "ana@example.com", "secret12")
        val image = openImage(main.get())
        val picture = File(image.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        // The picker's result, as its result callback hands it in.
        image.viewModel.selectedUri.value = Uri.fromFile(picture)
        image.findViewById<View>(R.id.submit_button).performClick()

        val userId = identity.users.getValue("ana@example.com").getLong("id")
        // The server keeps the image, then shows it in the user.
        waitFor { identity.users.getValue("ana@example.com").optString("avatar").endsWith("/avatars/$userId.jpg") }
        assertArrayEquals(byteArrayOf(1, 2, 3, 4, 5), identity.avatars.getValue(userId))
    }

    @Test
    fun noImagePickedSendsNothing() = withServers { identity, main ->
        signIn(identity, "ana@example.com", "secret12")
        val image = openImage(main.get())
        image.findViewById<View>(R.id.submit_button).performClick()
        idle()

        assertTrue(identity.avatars.isEmpty())
        // Stricter than ImagePickerTest: no request of any kind may be sent, not only no avatar.
        assertTrue(identity.received.isEmpty())
    }

    /** No built screen opens it yet: started from the app as its manifest declares it, for the account's picture. */
    private fun openImage(from: android.app.Activity): ImageActivity {
        val intent = Intent(from, ImageActivity::class.java)
            .putExtra("type", `ImageViewModel$Type`.ACCOUNT)
            .putExtra("style", StyleOptions(null, null))
        val image = Robolectric.buildActivity(ImageActivity::class.java, intent).setup().get()
        idle()
        return image
    }
}
