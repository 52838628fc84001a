/*
 * Returns, by kind, the hosting activity's ViewModelStore, creation extras or factory, and
 * otherwise the fragment itself. requireActivity throws IllegalStateException when the fragment is
 * detached.
 */
package app.following

import nu.veldezo.event_core.feature.following.FollowingFragment

class FollowingStoreProvider(
    private val fragment: FollowingFragment,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
