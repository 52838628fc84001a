/*
 * A single dialog click listener serves four actions, chosen by index. target and argument are
 * cast for that index, so a mismatched pairing throws ClassCastException when the user clicks.
 * Index 0 removes a follower through the repository and then drops it from the fragment view
 * model's list. Indexes 1 and 2 load an event or a participant on the startup view model. Any
 * other index opens a mail composer. The dialog and the clicked button are ignored.
 */
package followers

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import network.data
import app.startup.LoadEventAction
import app.startup.LoadParticipantAction
import app.startup.StartupViewModel
import event.state.EventState

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.followers.FollowersFragment

class FollowersDialogClickListener(
    private val target: Any,
    private val index: Int,
    private val argument: Any,
) : DialogInterface.OnClickListener  {
    override fun onClick(
        p0: DialogInterface,
        p1: Int
    ) {
        when (index) {
            0 -> {
                val viewModel = (target as FollowersFragment).viewModel
                val followerId = (argument as Follower).id
                // Runs in the view model's scope, so the work continues after the dialog closes
                // and is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.loadPending()
                    val response = viewModel.followerRepository.removeFollower(
                        EventState.raceId,
                        followerId
                    )
                    // The list changes only when the response carries data; otherwise it is left
                    // alone, and syncPending runs in both cases.
                    response.data?.let {
                        // Remove follower from list
                        val followerToRemove =
                            viewModel._followers.value?.find { item -> item.id == followerId }
                        if (followerToRemove != null) {
                            // A new list is assigned instead of mutating in place, so that
                            // LiveData observers receive a new value.
                            viewModel._followers.value =
                                viewModel._followers.value?.toMutableList()?.apply {
                                    remove(followerToRemove)
                                }
                        }
                    }
                    viewModel.syncPending()
                }
            }

            1 -> {
                val viewModel = target as StartupViewModel
                val event = argument as Event
                viewModel.viewModelScope.launch {
                    LoadEventAction(viewModel, event)()
                }
            }

            2 -> {
                val viewModel = target as StartupViewModel
                val participant = argument as Participant
                viewModel.viewModelScope.launch {
                    LoadParticipantAction(viewModel, participant)()
                }
            }

            else -> {
                // Reached for every index other than 0, 1 and 2; argument must then be a Context.
                val context = argument as Context
                val subjectArgument = context.getString(2132017188)
                val intent = Intent(Intent.ACTION_SENDTO)
                // ACTION_SENDTO with a mailto: URI limits the handlers to email apps.
                intent.data = Uri.parse("mailto:")
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(2132017529, subjectArgument))
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    """
            |${context.getString(2132017528)}
            |
            |
        """.trimMargin()
                )
                // Wrapping the intent in a chooser lets the user pick a mail app each time.
                context.startActivity(Intent.createChooser(intent, context.getString(2132017588)))
            }
        }
    }
}
