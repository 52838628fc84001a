package nu.veldezo.event_core.feature.followers

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Follower

/** The navigation actions that leave the followers list. */
object FollowersFragmentDirections {

    /** To the dialog that asks whether to remove [follower]. */
    fun actionRemoveFollower(follower: Follower): NavDirections = ActionRemoveFollower(follower)

    /** The removal dialog's action; the dialog reads the follower's id and name. */
    data class ActionRemoveFollower(val follower: Follower) : NavDirections {
        override val actionId: Int
            get() = R.id.action_remove_follower

        override val arguments: Bundle
            get() = Bundle().apply {
                putLong("followerId", follower.id)
                putString("followerName", follower.name)
            }
    }
}
