/*
 * Returns, depending on the kind, the host activity's ViewModel store, default creation extras or
 * default factory. Any other kind returns B4.i_2.q(fragment).g called with a resource ID. Kinds 0
 * to 2 call requireActivity, which throws if the fragment is not attached.
 */
package app.race.replay

import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment

class ReplayFragmentProvider(private val fragment: RaceReplayFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> B4.i_2.q(fragment).g(2131363090)
        }
    }
}
