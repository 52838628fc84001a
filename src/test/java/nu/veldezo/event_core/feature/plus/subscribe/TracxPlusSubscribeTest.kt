/*
 * Checks the subscribe screen, a Compose screen inside a fragment, against a billing store set up
 * by the test. withPlusScreen loads the store's products and optional ownership, launches the app,
 * opens participant 501's detail sheet and taps its position, which opens the subscribe screen,
 * and then hands that screen's view to the test. The screen's content is read through Compose
 * semantics nodes: nodes finds the Compose root within the view and walks its tree, textsOf
 * collects the texts in order, and tap calls the click action of the node that shows a text. The
 * local waitFor flushes snapshot changes before each check, so the screen recomposes with the view
 * model's newest state.
 */
package nu.veldezo.event_core.feature.plus.subscribe

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import billing.BillingStore
import event.state.EventState
import java.io.File
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import server.EventServer
import subscribe.TracxPlusSubscribeViewModel

@RunWith(AppProcess::class)
class TracxPlusSubscribeTest {

    @Test
    fun theTracxPlusScreenListsTheStoresProductsAndAPurchaseFromItEndsUnpaid() = withPlusScreen(*PRODUCTS) { screen ->
        val viewModel = ViewModelProvider(FragmentManager.findFragment<TracxPlusSubscribeFragment>(screen))[TracxPlusSubscribeViewModel::class.java]
        // Both products were handed to the store, so two purchase options are expected before the
        // texts are read.
        waitFor({ "${viewModel.uiStateFlow.value}" }) { viewModel.uiStateFlow.value.availablePurchaseOptions.size == 2 }
        waitFor({ "${textsOf(screen)}" }) { "€14,99" in textsOf(screen) }
        // The title comes first, then for each product its name, description and price, then the
        // checkout button.
        assertEquals(
            listOf(
                "Tracx+", "One event", "Always able to access your data of this specific event.", "€5,99",
                "Unlimited events", "All your historic and upcoming event data available.", "€14,99", "Continue to checkout",
            ),
            textsOf(screen),
        )
        tap(screen, "Unlimited events")
        // The product is chosen first, then the checkout button is tapped.
        tap(screen, "Continue to checkout")
        waitFor({ "${BillingStore.received}" }) { BillingStore.received.isNotEmpty() }
        // The store records one purchase request for the chosen product.
        assertEquals(listOf("purchase unlimited_events"), BillingStore.received)
        waitFor({ "${viewModel.uiStateFlow.value}" }) { viewModel.uiStateFlow.value.processedProductDetail != null }
        assertTrue(viewModel.uiStateFlow.value.hasNoPremium)
        // The purchase ends with hasNoPremium still true, so the screen does not show the
        // active-product line.
        assertFalse("Tracx+ is active on this device." in textsOf(screen))
    }

    @Test
    fun withTracxPlusOwnedByTheTestsCallTheScreenSaysSo() = withPlusScreen(PRODUCTS[0], owned = "one_time_event") { screen ->
        waitFor({ "${textsOf(screen)}" }) { "Tracx+ is active on this device." in textsOf(screen) }
        // With a product owned, only the title and the active line are shown, with no product list
        // or checkout button.
        assertEquals(listOf("Tracx+", "Tracx+ is active on this device."), textsOf(screen))
    }

    @Test
    fun aStoreThatOffersNothingLeavesNothingToBuy() = withPlusScreen { screen ->
        waitFor({ "${textsOf(screen)}" }) { textsOf(screen) == listOf("Tracx+") }
        // With no products nothing can be chosen, so the store records no purchase request.
        assertEquals(emptyList<String>(), BillingStore.received)
    }

    /**
     * Starts the app on an event that offers Tracx+, with the store offering [products] (and
     * owning [owned]); opens Ana Ruiz's sheet and taps her (locked) position, which opens Tracx+.
     */
    private fun withPlusScreen(vararg products: String, owned: String? = null, test: (View) -> Unit) {
        // Products are set before the app starts, so the screen's first query of the store already
        // sees them.
        BillingStore.load(*products)
        owned?.let { BillingStore.own(it) }
        EventState.currentEvent.value = null
        EventServer().load(File("src/test/resources/server/plus_events.json")).start().use { server ->
            server.refresh.load(File("src/test/resources/server/refresh.json"))
            val main = launchMain(server)
            val host = awaitDestination(main.get())
            waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
            // Opens participant 501 of race 1201 in the detail sheet; the sheet's name must show
            // before its position is tapped.
            host.navController.navigate(R.id.action_open_participant, bundleOf("participantId" to 501L, "raceId" to 1201L))
            val sheet = await<ParticipantDetailBottomSheetFragment>(host, server)
            waitFor({ "${server.received}" }) { sheet.findViewById<TextView>(R.id.name).text.toString() == "Ana Ruiz" }
            // Tapping the position is what opens the subscribe screen.
            sheet.findViewById<View>(R.id.position).performClick()
            test(await<TracxPlusSubscribeFragment>(host, server))
        }
    }

    /**
     * Waits as the app's waitFor does, first handing the state changes of Compose's snapshots to
     * their observers, as a frame does, so the screen recomposes with the view model's new state.
     */
    private fun waitFor(describe: () -> String = { "" }, condition: () -> Boolean) =
        nu.veldezo.eventapp.waitFor(describe) { Snapshot.sendApplyNotifications(); condition() }

    /**
     * Waits until a fragment of type F has a view and returns it; reified F allows the is check at
     * run time.
     */
    private inline fun <reified F> await(host: NavHostFragment, server: EventServer): View {
        waitFor({ "${host.navController.currentDestination} ${server.received}" }) {
            host.childFragmentManager.fragments.any { it is F && it.view != null }
        }
        return host.childFragmentManager.fragments.first { it is F }.requireView()
    }

    /** The semantics nodes of the Compose content in [view]. */
    private fun nodes(view: View): List<SemanticsNode> {
        // Searches the view tree depth first and returns the first view that is a Compose test
        // root, or null if the view has none.
        fun root(v: View): ViewRootForTest? = when (v) {
            is ViewRootForTest -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { root(v.getChildAt(it)) }
            else -> null
        }
        // Pre-order walk: a node comes before its children, so the texts keep the screen's order.
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        // Unmerged semantics keep each text on its own node; a view without Compose content gives
        // an empty list.
        return root(view)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
    }

    /**
     * A node may hold several texts or none; a node without a Text property gives an empty list.
     */
    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The texts that the Compose content in [view] shows, in order. */
    private fun textsOf(view: View): List<String> = nodes(view).flatMap { texts(it) }

    /** Taps the clickable Compose element that shows [text] in [view], as a user's click does. */
    private fun tap(view: View, text: String) {
        fun under(node: SemanticsNode): List<String> = texts(node) + node.children.flatMap { under(it) }
        // Pre-order puts descendants after their ancestors, so last picks the innermost clickable
        // node whose subtree shows the text rather than an outer container; the !! fails the test
        // if that node has no action.
        nodes(view).last { SemanticsActions.OnClick in it.config && text in under(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        // One more wait that always passes, so snapshot changes from the click are flushed before
        // the test reads the screen.
        waitFor { true }
    }

    private companion object {
        /** The products of the start's store, as the store sends their details. */
        val PRODUCTS: Array<String> = JSONArray(File("src/test/resources/server/products.json").readText())
            .let { products -> Array(products.length()) { products.getJSONObject(it).toString() } }
    }
}
