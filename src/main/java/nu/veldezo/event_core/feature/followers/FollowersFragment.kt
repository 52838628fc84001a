/*
 * Shows a paged list of followers with pull-to-refresh. The adapter calls back to request the next
 * page and to open a remove-follower dialog through navigation. followers feeds the adapter, and
 * each followersView emission ends the refresh spinner.
 */
package nu.veldezo.event_core.feature.followers

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import theme.themeColor
import followers.FollowersAdapter
import followers.FollowersViewModel
import navigation.lazyNavController
import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.event_core.databinding.FragmentFollowersBinding
import event.state.EventState
import util.viewBinding

class FollowersFragment : Hilt_FollowersFragment() {

    /**
     * Clearing the adapter on release drops the list's reference to followersAdapter, a field that
     * outlives the view.
     */
    val binding by viewBinding(FragmentFollowersBinding::bind) { it.followersList.adapter = null }
    val viewModel: FollowersViewModel by viewModels()
    val navController: NavController by lazyNavController()

    /**
     * EventState is read once, when the fragment is constructed. Editing is enabled only while no
     * race is selected.
     */
    val followersAdapter =
        FollowersAdapter(isEditing = !EventState.isRaceSelected, ::showRemoveFollowerDialog, ::loadNextPage)

    private fun showRemoveFollowerDialog(follower: Follower) {
        navController.navigate(FollowersFragmentDirections.actionRemoveFollower(follower))
    }

    private fun loadNextPage() {
        viewModel.loadNextPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            closeButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            refreshLayout.apply {
                // The custom colour scheme is applied only when no race is selected.
                if (!EventState.isRaceSelected) setColorSchemeColors(themeColor(2130968914, this))

                setOnRefreshListener {
                    viewModel.refresh()
                }
            }
            followersList.adapter = followersAdapter
        }

        viewModel.followers.observe(viewLifecycleOwner) {
            followersAdapter.submitList(it)
        }

        viewModel.followersView.observe(viewLifecycleOwner) {
            // The check runs before isRefreshing is reset. A user-started refresh keeps the scroll
            // position, while any other update jumps back to the top.
            if (!binding.refreshLayout.isRefreshing) binding.followersList.scrollToPosition(0)
            binding.refreshLayout.isRefreshing = false
        }
    }


}
