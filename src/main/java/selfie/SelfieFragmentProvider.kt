/*
 * Supplies view-model plumbing from the fragment's activity by kind. Kind 0 returns the
 * ViewModelStore, 1 the default creation extras and 2 the default factory. Any other kind returns
 * the fragment itself. Kinds 0 to 2 call requireActivity, which throws when the fragment is not
 * attached.
 */
package selfie

import nu.veldezo.event_core.feature.selfie.SelfieFragment

class SelfieFragmentProvider(
    private val fragment: SelfieFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        when (this.kind) {
            0 -> {
                val activity = fragment.requireActivity()
                return activity.viewModelStore
            }

            1 -> {
                val activity = fragment.requireActivity()
                return activity.defaultViewModelCreationExtras
            }

            2 -> {
                val activity = fragment.requireActivity()
                return activity.defaultViewModelProviderFactory
            }

            else -> return fragment
        }
    }
}
