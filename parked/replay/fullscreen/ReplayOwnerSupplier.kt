/*
 * Supplies, per kind, what a view model lookup needs: the hosting activity's store, creation
 * extras or factory, a navigation back stack entry, or the fragment itself; requireActivity throws
 * while the fragment is detached.
 */
package replay.fullscreen

import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment
import viewlookup.ViewLookup

internal class ReplayOwnerSupplier(
    private val fragment: RaceReplayFullScreenFragment,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        3 -> ViewLookup.navigationOf(fragment).backStackEntry(2131363090)
        else -> fragment
    }
}
