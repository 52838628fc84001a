/*
 * Runs the global profile's Sign out and Delete account flows against a local EventServer and
 * IdentityServer. Each test runs inside withServers, which starts both servers, points a system
 * property at the identity server's origin, and closes both servers afterwards. openProfile
 * launches MainActivity, moves from the timeline to the profile tab, waits for its
 * GlobalProfileFragment child and stores the NavHostFragment in host. askToSignOut and
 * deleteAccount then tap that fragment's buttons and use dialogOf, which reads host, to reach the
 * question dialog. The results are read back by polling the servers' request logs, the identity
 * server's tokens and the tab's child fragments.
 */
package nu.veldezo.event_core.feature.profile

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.common.util.concurrent.b_2
import event.state.EventState
import java.io.File
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.openTab
import nu.veldezo.eventapp.settleProfileTab
import nu.veldezo.eventapp.signIn
import nu.veldezo.eventapp.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import server.EventServer
import server.IdentityServer

/** The global profile's Sign out: its question, and the session ended at the identity server. */
@RunWith(AppProcess::class)
class GlobalProfileSignOutTest {

    @Test
    fun signingOutEndsTheSessionAtTheIdentityServerAndShowsTheTour() = withServers { server, identity ->
        signIn(identity, "ana.ruiz@example.org", "secret12")
        val tab = openProfile(server)
        // Counting the one token before signing out means the later isEmpty shows that the logout
        // removed it, not that none was ever issued.
        assertEquals(1, identity.tokens.size)
        val dialog = askToSignOut(tab)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The identity server's log must hold the logout request before the screen or the tokens
        // are checked.
        waitFor({ "${identity.received}" }) { identity.received.contains("POST /v2/auth/logout") }
        waitFor({ "${tab.childFragmentManager.fragments}" }) {
            // A fragment whose view is non-null has been created and laid out, not merely added,
            // so later checks see a visible anonymous profile.
            tab.childFragmentManager.fragments.any { it is AnonymousProfileFragment && it.view != null }
        }
        assertTrue(identity.tokens.isEmpty())
        assertFalse(b_2.C())
    }

    @Test
    fun cancellingTheQuestionKeepsTheUserSignedIn() = withServers { server, identity ->
        signIn(identity, "ana.ruiz@example.org", "secret12")
        val tab = openProfile(server)
        val dialog = askToSignOut(tab)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Checking that no logout was sent only means something once the dialog has closed and the
        // tab has settled; asserting right after the click could pass before any request went out.
        waitFor { !dialog.isShowing }
        settleProfileTab()
        assertFalse(identity.received.contains("POST /v2/auth/logout"))
        assertEquals(1, identity.tokens.size)
        assertTrue(b_2.C())
        assertTrue(tab.childFragmentManager.fragments.any { it is GlobalProfileFragment })
    }

    @Test
    fun deletingTheAccountResetsTheProfileAtTheServer() = withServers { server, identity ->
        server.refresh.profile!!.put("participant", server.refresh.participants.getValue(501L))
        signIn(identity, "ana.ruiz@example.org", "secret12")
        deleteAccount(openProfile(server))
        waitFor({ "${server.received}" }) { server.received.contains("POST /v1/profile/reset") }
        waitFor({ "${server.refresh.profile}" }) { !server.refresh.profile!!.has("participant") }
        // The reset clears the participant link, but first_name must still be "Ana" on the same
        // stored profile.
        assertEquals("Ana", server.refresh.profile!!.optString("first_name"))
    }

    @Test
    fun aDeletionTheServerFailsIsToldToTheUser() = withServers { server, identity ->
        signIn(identity, "ana.ruiz@example.org", "secret12")
        val tab = openProfile(server)
        // The server holds no profile to reset any more and answers the reset with 404.
        server.refresh.profile = null
        deleteAccount(tab)
        // The wait accepts any toast, and the next line checks that it is the generic error text
        // resolved through the tab.
        waitFor({ "${server.received}" }) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(tab.getString(R.string.common_error_generic), ShadowToast.getTextOfLatestToast())
    }

    /** Taps the global profile's Delete account and confirms its question. */
    private fun deleteAccount(tab: ProfileFragment) {
        // first throws if no GlobalProfileFragment is a child yet, so this depends on openProfile
        // having waited for it.
        val global: Fragment = tab.childFragmentManager.fragments.first { it is GlobalProfileFragment }
        global.requireView().findViewById<View>(R.id.global_delete_account).performClick()
        // The question is a destination of host, not a child of the tab, which is why dialogOf
        // searches host's fragments.
        dialogOf<DeleteAccountDialogFragment>(R.id.global_delete_account_dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Set by openProfile and read by dialogOf, so askToSignOut or deleteAccount called before
     * openProfile throws UninitializedPropertyAccessException.
     */
    private lateinit var host: NavHostFragment

    @Before
    fun signedOut() {
        // An event chosen by an earlier test must not carry into this one.
        EventState.currentEvent.value = null
        // Removing the "token" entry makes every test start from the same state, whatever the
        // previous test left.
        b_2.a.edit().remove("token").commit()
    }

    @After
    fun signOut() {
        b_2.a.edit().remove("token").commit()
    }

    /**
     * use closes both servers when the test returns or throws, the identity server first, because
     * its block is nested inside the event server's.
     */
    private fun withServers(test: (EventServer, IdentityServer) -> Unit) {
        EventServer().load(File("src/test/resources/server/profile_events.json")).start().use { server ->
            server.refresh.load(File("src/test/resources/server/profile.json"))
            IdentityServer().start().use { identity ->
                System.setProperty("app.server.api.identity.example", identity.origin)
                test(server, identity)
            }
        }
    }

    /** Starts the app, taps the profile tab and waits for the global profile. */
    private fun openProfile(server: EventServer): ProfileFragment {
        val main: MainActivity = launchMain(server).get()
        host = awaitDestination(main)
        // The profile tab is opened only once the timeline is the primary fragment, that is, after
        // the start destination has appeared.
        waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
        openTab(main, R.id.main_navigation_profile_entry)
        waitFor({ "${host.navController.currentDestination}" }) { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
        val tab = host.childFragmentManager.primaryNavigationFragment as ProfileFragment
        waitFor { tab.childFragmentManager.fragments.any { it is GlobalProfileFragment && it.view != null } }
        settleProfileTab()
        return tab
    }

    /** Taps the global profile's Sign out and waits for its question. */
    private fun askToSignOut(tab: ProfileFragment): AlertDialog {
        val global: Fragment = tab.childFragmentManager.fragments.first { it is GlobalProfileFragment }
        global.requireView().findViewById<View>(R.id.global_sign_out).performClick()
        return dialogOf<SignOutDialogFragment>(R.id.global_sign_out_dialog)
    }

    /** Waits for the dialog destination [id] with its dialog fragment [T] and returns its dialog. */
    private inline fun <reified T : DialogFragment> dialogOf(id: Int): AlertDialog {
        // Right after the tap, the fragment may be absent or its dialog null or not yet shown.
        // firstOrNull and the safe calls keep the wait from throwing in those cases.
        waitFor({ "${host.navController.currentDestination}" }) {
            (host.childFragmentManager.fragments.firstOrNull { it is T } as DialogFragment?)?.dialog?.isShowing == true
        }
        // The nav controller must be on the expected dialog destination, not just holding some
        // fragment of type T.
        assertEquals(id, host.navController.currentDestination?.id)
        // The cast fails if the fragment builds another kind of dialog; callers need AlertDialog's
        // getButton.
        return (host.childFragmentManager.fragments.first { it is T } as DialogFragment).dialog as AlertDialog
    }
}
