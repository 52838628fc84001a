/*
 * Opens an article sheet from a news row on the home timeline and checks what it shows. One test
 * covers an article the event server holds, the other an article it lacks. Both tests load the
 * same events, timeline and content files, and the second then empties the server's articles.
 * openArticleFromTheHome launches the main screen, waits for the timeline, scrolls until the row
 * is shown, taps it, and waits for the article destination and its fragment. The launched
 * controller is kept so that closeMain can destroy the activity.
 */
package nu.veldezo.event_core.feature.article

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import event.state.EventState
import java.io.File
import java.time.Duration
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.EventServer
import nu.veldezo.eventapp.waitFor
import nu.veldezo.eventapp.textsOf

@RunWith(AppProcess::class)
class ArticleSheetTest {
    /**
     * Set in openArticleFromTheHome. It stays null when a test fails before launching, which the
     * safe calls in closeMain allow.
     */
    private var launched: ActivityController<MainActivity>? = null

    /** Starts with no event selected, as a new process does (an earlier test may have chosen one). */
    @Before
    fun noEventSelected() {
        EventState.currentEvent.value = null
    }

    /** Closes the main screen, so that it follows no app state in the next test. */
    @After
    fun closeMain() {
        launched?.pause()?.stop()?.destroy()
    }

    @Test
    fun homesNewsRowOpensItsArticleFromTheServer() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            server.timelines[1201L] = JSONObject(File("src/test/resources/server/timeline.json").readText())
            server.contentRoutes.load(File("src/test/resources/server/content.json"))
            val sheet = openArticleFromTheHome(server)
            // On failure the message shows both the sheet's texts and the requests the server
            // received.
            waitFor({ "${textsOf(sheet.requireView())} ${server.received}" }) {
                "The start area and bag drop open at 7:00; bring your start number." in textsOf(sheet.requireView())
            }
            // Proves the sheet asked the server for article 501 of event 1201.
            assertTrue(server.received.contains("GET /v1/events/1201/articles/501"))
        }
    }

    @Test
    fun articleTheServerDoesNotHoldLeavesTheSheetEmpty() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            server.timelines[1201L] = JSONObject(File("src/test/resources/server/timeline.json").readText())
            server.contentRoutes.load(File("src/test/resources/server/content.json"))
            // Leaves the server without any articles, so the request for 501 below finds none.
            server.contentRoutes.articles.clear()
            val sheet = openArticleFromTheHome(server)
            // The progress bar stops showing once loading has ended, whatever its outcome.
            waitFor({ "${server.received}" }) { !sheet.requireView().findViewById<View>(R.id.progress_bar).isShown }
            assertTrue(server.received.contains("GET /v1/events/1201/articles/501"))
            // The title stays empty when no article arrives.
            assertEquals("", sheet.requireView().findViewById<TextView>(R.id.article_title).text.toString())
        }
    }

    /** Home, then a tap on its "Start area opens at 7:00" news row. */
    private fun openArticleFromTheHome(server: EventServer): ArticleBottomSheetFragment {
        val main = launchMain(server).also { launched = it }.get()
        val host = awaitDestination(main)
        // Elvis binds tighter than >, so a missing recycler or adapter counts as 0 items and the
        // wait goes on.
        waitFor { main.findViewById<RecyclerView>(R.id.timelineRecycler)?.adapter?.itemCount ?: 0 > 3 }
        val recycler = main.findViewById<RecyclerView>(R.id.timelineRecycler)
        val title = "Start area opens at 7:00"
        // RecyclerView lays out only the rows near the screen. Each position is therefore scrolled
        // to and the looper idled until the title's row is shown.
        for (position in 0 until recycler.adapter!!.itemCount) {
            recycler.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            if (allViews(recycler).any { it is TextView && it.text.toString() == title && it.isShown }) break
        }
        // If no position brought the row into view, first() inside tap throws.
        tap(recycler, title)
        waitFor({ "${host.navController.currentDestination}" }) { host.navController.currentDestination?.id == R.id.article }
        // The destination can change before the bottom sheet has a view, so both waits are needed
        // before the fragment is used.
        waitFor { host.childFragmentManager.fragments.any { it is ArticleBottomSheetFragment && it.view != null } }
        return host.childFragmentManager.fragments.filterIsInstance<ArticleBottomSheetFragment>().first()
    }

    /** Taps the row that shows [text]: the nearest view up from the text with a click listener. */
    private fun tap(root: View, text: String) {
        val label = allViews(root).first { it is TextView && it.text.toString() == text && it.isShown }
        // Walks from the label up through its parents to the first view with a click listener. If
        // none has one, first() throws once the parent is no longer a View.
        generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /**
     * Lists views depth-first, each parent before its children, hidden views included; callers
     * filter on isShown themselves.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

}
