package followers

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.event_core.feature.followers.FollowersFragment

/**
 * The confirmation that action_remove_follower opens from the followers list: its Remove button
 * hands the list and the follower (the action's followerId and followerName) to
 * [FollowersDialogClickListener], which removes the follower.
 */
class RemoveFollowerDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val list = parentFragmentManager.fragments.filterIsInstance<FollowersFragment>().first()
        val follower = Follower(args.getLong("followerId"), args.getString("followerName").orEmpty())
        return AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.participant_remove_follower, follower.name))
            .setPositiveButton(R.string.participant_remove, FollowersDialogClickListener(list, 0, follower))
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
