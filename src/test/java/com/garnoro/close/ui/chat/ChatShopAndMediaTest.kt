/*
 * Drives chat 7's shop and media rows from a tap to its result. The two private helpers are called
 * in order: openProduct taps the product row and returns the detail sheet once it shows the name,
 * and buy taps the sheet's buy button, waits for the confirmation dialog and presses the chosen
 * dialog button. The purchase tests then check the orders and requests the ChatServer recorded.
 * The media and web page tests take the intent a row click started, build that viewer with
 * Robolectric and look into its fragment. Every test sets the origin property before the event
 * server starts and openChat launches the app.
 */
package com.garnoro.close.ui.chat

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.chat.media.ChatMediaFragment
import app.lantavia.ChatMessageSheet
import com.garnoro.close.R
import com.garnoro.close.ui.chat.viewer.ImageViewerActivity
import com.garnoro.close.ui.chat.viewer.WebPageViewerActivity
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.openScreens
import nu.veldezo.eventapp.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.ChatServer
import server.EventServer

/** A chat's shop product and media messages, stored by the chat's sync and opened from the conversation. */
@RunWith(AppProcess::class)
class ChatShopAndMediaTest {

    /**
     * Calls the framework's three-argument findViewsWithText to collect the matches, then returns
     * only the first one that is shown, or null; hidden matches are skipped.
     */
    private fun ViewGroup.findViewsWithText(text: String): View? =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown }

    /** Taps the product row showing the product's [name] and waits for its detail sheet to show the name. */
    private fun openProduct(chatScreen: ChatActivity, name: String): ChatMessageSheet {
        // Only direct children of chat_rows are candidates; first throws when no row shows the
        // name.
        val rows = chatScreen.findViewById<ViewGroup>(R.id.chat_rows)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { name in texts(it) }.performClick()
        // lateinit lets the wait's condition set the sheet; it is read only after waitFor returns,
        // by which time the condition was true and the sheet was set.
        lateinit var sheet: ChatMessageSheet
        waitFor({ "product sheet" }) {
            // The sheet is looked up by its fragment tag; the cast to the nullable type yields
            // null while no fragment with that tag is added.
            val shown = chatScreen.supportFragmentManager.findFragmentByTag("ChatMessageDetailFragment") as ChatMessageSheet?
            if (shown != null) sheet = shown
            // Waiting for the name inside the sheet's view, not just for the fragment, means its
            // content is bound before the caller looks for the buy button.
            shown != null && name in texts(shown.view)
        }
        return sheet
    }

    /** Taps the sheet's buy button and answers the confirmation with [button]. */
    private fun buy(chatScreen: ChatActivity, sheet: ChatMessageSheet, button: Int) {
        // The label is read from the app's resources, so the lookup follows whatever text that
        // resource holds.
        val buyLabel = chatScreen.getString(2132017259)
        // Depth-first walk that returns the first TextView whose whole text equals the label; a
        // Button matches too, being a TextView.
        fun find(view: View?): View? = when {
            view is TextView && view.text.toString() == buyLabel -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // !! fails the test at once when the sheet has no view with that label.
        find(sheet.view)!!.performClick()
        // The dialog is not there right after the click, so the test waits for it instead of
        // reading it at once.
        waitFor({ "confirmation" }) { ShadowAlertDialog.getLatestAlertDialog() != null }
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(button).performClick()
    }

    @Test
    fun theShopListsItsProductAndAPurchaseReachesTheServer() {
        ChatServer().start().use { chat ->
            chat.addChannel("HARBOUR-2027", 7L, "Marathon runners chat")
            // addShopProduct returns the product's JSON object, whose uuid the order must name.
            val offer = chat.addShopProduct(7L, "Finish line massage", "15 minutes of massage after the finish", 2500)
            System.setProperty("app.server.chat.race-service.example", chat.origin)
            EventServer().start().use { server ->
                val chatScreen = openChat(chat, server, "Finish line massage")
                val sheet = openProduct(chatScreen, "Finish line massage")

                // BUTTON_POSITIVE confirms the purchase.
                buy(chatScreen, sheet, DialogInterface.BUTTON_POSITIVE)
                // The order reaches the server after the click returns, so the test waits until
                // one is stored.
                waitFor({ chat.received.toString() }) { chat.orders.isNotEmpty() }
                assertTrue(chat.received.contains("DELETE /chats/7/open_order"))
                // single also fails when more than one order was stored, so one confirmation
                // places exactly one order, with quantity 1.
                assertEquals(offer.getString("uuid"), chat.orders.single().getString("productId"))
                assertEquals(1, chat.orders.single().getInt("quantity"))
                assertEquals("UNPAID", chat.orders.single().getString("status"))
            }
        }
    }

    @Test
    fun aPurchaseCancelledAtItsConfirmationOrdersNothing() {
        ChatServer().start().use { chat ->
            chat.addChannel("HARBOUR-2027", 7L, "Marathon runners chat")
            chat.addShopProduct(7L, "Finish line massage", "15 minutes of massage after the finish", 2500)
            System.setProperty("app.server.chat.race-service.example", chat.origin)
            EventServer().start().use { server ->
                val chatScreen = openChat(chat, server, "Finish line massage")
                val sheet = openProduct(chatScreen, "Finish line massage")

                // BUTTON_NEGATIVE cancels at the confirmation.
                buy(chatScreen, sheet, DialogInterface.BUTTON_NEGATIVE)
                waitFor { !ShadowAlertDialog.getLatestAlertDialog().isShowing }
                // An absence cannot be waited for, so the test pauses and then runs the main
                // looper's queued tasks, giving any request the cancel might still start a chance
                // to arrive before the checks.
                Thread.sleep(300)
                shadowOf(android.os.Looper.getMainLooper()).idle()
                assertTrue(chat.orders.isEmpty())
                // A request counts by its method and path prefix; neither the order post nor the
                // open order delete may appear.
                assertTrue(chat.received.none { it.startsWith("POST /chats/7/orders") || it.startsWith("DELETE /chats/7/open_order") })
            }
        }
    }

    @Test
    fun pictureAndVideoMessagesOpenInTheirViewers() {
        ChatServer().start().use { chat ->
            chat.addChannel("HARBOUR-2027", 7L, "Marathon runners chat")
            // The message declares 640 by 480, while the bytes stored below are a 64 by 48 PNG, so
            // the width checked later shows which image the viewer drew.
            val picture = chat.addMessage(7L, "Photo of the finish line", minutesAgo = 2)
                .put("type", "IMAGE").put("url", chat.origin + "/images/CHAT_MESSAGE/finish").put("width", 640).put("height", 480)
            chat.addMessage(7L, "Video of the start", minutesAgo = 1).put("type", "VIDEO").put("url", chat.origin + "/videos/start.mp4")
            // The image is stored under CHAT_MESSAGE/ plus the message's uuid, while the url given
            // in the message ends in finish.
            chat.images["CHAT_MESSAGE/" + picture.getString("uuid")] = java.io.ByteArrayOutputStream()
                .also { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
            System.setProperty("app.server.chat.race-service.example", chat.origin)
            EventServer().start().use { server ->
                val chatScreen = openChat(chat, server, "Photo of the finish line")
                val rows = chatScreen.findViewById<ViewGroup>(R.id.chat_rows)
                // Row 0 is taken as the picture and row 1 as the video, the order in which they
                // were added with ages of 2 and 1 minutes.
                rows.getChildAt(0).performClick()

                val opened = shadowOf(chatScreen).nextStartedActivity
                assertEquals(ImageViewerActivity::class.java.name, opened.component!!.className)
                // setup takes the activity through create, start and resume; the controller joins
                // openScreens with the other screens the tests open.
                val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java, opened).setup().also { openScreens.add(it) }.get()
                val media = viewer.supportFragmentManager.fragments.filterIsInstance<ChatMediaFragment>().single()
                // The viewer pages through the chat's pictures as the chat database holds them.
                waitFor({ media.messageContents.toString() }) {
                    // Only contents that are ChatMessageContent pass the as? cast, and the picture
                    // is matched among them by its uuid.
                    media.messageContents.any { (it as? model.ChatMessageContent)?.message?.uuid == picture.getString("uuid") }
                }
                // Its page shows the picture that the chat server holds for the message.
                val pages = media.binding!!.footer as ViewGroup
                // Passes when any page's bitmap is 64 pixels wide, the PNG the server holds.
                waitFor { (0 until pages.childCount).any { (((pages.getChildAt(it) as ViewGroup).getChildAt(0) as android.widget.ImageView).drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.width == 64 } }

                rows.getChildAt(1).performClick()
                val video = shadowOf(chatScreen).nextStartedActivity
                // The video row hands its url to the player as an extra.
                assertEquals(chat.origin + "/videos/start.mp4", video.getStringExtra("com.garnoro.close.VIDEO_URL"))
                val player = Robolectric.buildActivity(com.garnoro.close.ui.chat.viewer.VideoViewerActivity::class.java, video).setup()
                    .also { openScreens.add(it) }.get()
                // single fails unless the player screen holds exactly one fragment.
                val shown = player.supportFragmentManager.fragments.single().view as ViewGroup
                assertTrue(shown.getChildAt(0) is android.widget.VideoView)
            }
        }
    }

    @Test
    fun aWebPageMessageForTheAppOpensInTheWebPageViewer() {
        ChatServer().start().use { chat ->
            chat.addChannel("HARBOUR-2027", 7L, "Marathon runners chat")
            chat.addMessage(7L, "Course map", minutesAgo = 1).put("type", "WEB_PAGE").put("url", chat.origin + "/pages/course").put("openUrlInApp", true)
            System.setProperty("app.server.chat.race-service.example", chat.origin)
            EventServer().start().use { server ->
                val chatScreen = openChat(chat, server, "Course map")
                // The link is opened from its card view, found by id, not from a text row.
                chatScreen.findViewById<View>(R.id.chat_link_card_layout).performClick()
                val opened = shadowOf(chatScreen).nextStartedActivity
                assertEquals(WebPageViewerActivity::class.java.name, opened.component!!.className)
                val viewer = Robolectric.buildActivity(WebPageViewerActivity::class.java, opened).setup().also { openScreens.add(it) }.get()
                val page = viewer.supportFragmentManager.fragments.single().view as WebView
                // The WebView shadow records the last url loaded into it, so the check needs no
                // page to be fetched.
                assertEquals(chat.origin + "/pages/course", shadowOf(page).lastLoadedUrl)
            }
        }
    }

    @Test
    fun aSurveyShowsInItsRowAndItsAnswerReachesTheServer() {
        ChatServer().start().use { chat ->
            chat.addChannel("HARBOUR-2027", 7L, "Marathon runners chat")
            chat.addMessage(7L, "Thanks for running", minutesAgo = 3)
            chat.addSurvey(7L, "How was the race?", "What should we change next year?")
            System.setProperty("app.server.chat.race-service.example", chat.origin)
            EventServer().start().use { server ->
                val chatScreen = openChat(chat, server, "Thanks for running")
                // A lambda, so every call reads the rows afresh while a wait polls it.
                val screen = { texts(chatScreen.findViewById(R.id.chat_rows)) }
                // The wait is on the second question only; the first is asserted straight after
                // without a wait.
                waitFor({ screen().toString() }) { "What should we change next year?" in screen() }
                assertTrue("How was the race?" in screen())

                // Send waits until every question is answered; the row shows it once it is shown again.
                chatScreen.findViewById<android.widget.EditText>(R.id.input_field).setText("More water at 30 km")
                // Searched inside chat_rows, so only a Send within the conversation list, the
                // survey row's, can match.
                val send = { chatScreen.findViewById<ViewGroup>(R.id.chat_rows).findViewsWithText("Send") }
                // Send is not enabled until the answer is in, so the test waits for isEnabled
                // before clicking.
                waitFor({ screen().toString() }) { send()?.isEnabled == true }
                send()!!.performClick()
                waitFor({ chat.answers.toString() }) { chat.answers.isNotEmpty() }
                // single also fails when more than one answer was posted.
                assertEquals("More water at 30 km", chat.answers.single().getString("valueString"))
            }
        }
    }
}
