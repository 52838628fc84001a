/*
 * Checks the remove-follower dialog: askToRemoveSanne opens the followers list, taps Sanne
 * Bakker's row and waits until a RemoveFollowerDialog is showing. Each test then presses one of
 * its buttons and checks both the server's requests and the list. Confirming must send a DELETE
 * for that follower and drop the row; cancelling must close the dialog, send no DELETE and keep
 * the row.
 */
package nu.veldezo.event_core.feature.followers

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import followers.RemoveFollowerDialog
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.textsOf
import nu.veldezo.eventapp.waitUntil
import nu.veldezo.eventapp.withParticipantsApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** A tapped follower row asks whether to remove the follower (action_remove_follower). */
@RunWith(AppProcess::class)
class RemoveFollowerTest {

    /** Opens the followers list, taps Sanne Bakker's row and returns the list and the dialog. */
    private fun NavHostFragment.askToRemoveSanne(): Pair<RecyclerView, AlertDialog> {
        navController.navigate(R.id.followers)
        waitUntil { childFragmentManager.primaryNavigationFragment is FollowersFragment }
        val list = childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.followers_list)
        // The rows load from the server, so the tap waits until the row exists.
        waitUntil { "Sanne Bakker" in textsOf(list) }
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Sanne Bakker" in textsOf(it) }.performClick()
        // The dialog fragment is added before its dialog shows, so the wait needs both.
        waitUntil { childFragmentManager.fragments.any { it is RemoveFollowerDialog && it.dialog?.isShowing == true } }
        // The dialog is cast to AlertDialog so the tests can reach its buttons with getButton.
        return list to childFragmentManager.fragments.filterIsInstance<RemoveFollowerDialog>().first().dialog as AlertDialog
    }

    @Test
    fun confirmingRemovesTheFollowerAtTheServerAndFromTheList() = withParticipantsApp { server, host ->
        val (list, dialog) = host.askToRemoveSanne()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // In the fixture Sanne Bakker has follower id 71; the request must name it under event
        // 1201.
        waitUntil({ "${server.received}" }) { "DELETE /v1/events/1201/followers/71" in server.received }
        // The row leaves only after the server call, so the test waits for that too.
        waitUntil({ "${textsOf(list)}" }) { "Sanne Bakker" !in textsOf(list) }
        assertTrue(textsOf(list).toString(), "Pieter Smit" in textsOf(list))
    }

    @Test
    fun cancellingKeepsTheFollower() = withParticipantsApp { server, host ->
        val (list, dialog) = host.askToRemoveSanne()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The test waits for the dialog fragment to be gone, so the check on requests runs after
        // the cancel is handled.
        waitUntil { host.childFragmentManager.fragments.none { it is RemoveFollowerDialog } }
        // Any DELETE at all would mean the cancel still removed something.
        assertFalse(server.received.toString(), server.received.any { it.startsWith("DELETE") })
        assertTrue(textsOf(list).toString(), "Sanne Bakker" in textsOf(list))
    }
}
