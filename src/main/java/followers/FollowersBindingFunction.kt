/*
 * Exposes FragmentFollowersBinding.bind as a (View) -> binding function value, with one shared
 * INSTANCE for callers.
 */
package followers

import nu.veldezo.event_core.databinding.FragmentFollowersBinding

import android.view.View

class FollowersBindingFunction : (View) -> FragmentFollowersBinding {
    override fun invoke(p1: View): FragmentFollowersBinding {
        return FragmentFollowersBinding.bind(p1)
    }

    companion object {
        val INSTANCE = FollowersBindingFunction()
    }
}
