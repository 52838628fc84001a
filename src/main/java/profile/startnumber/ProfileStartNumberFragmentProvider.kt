/*
 * Supplies what a view-model lookup needs, chosen by kind. Kinds 0 to 2 give the ViewModelStore,
 * creation extras and factory, all from the host activity rather than the fragment. Kind 3 gives
 * the fragment arguments and throws if they are null; any other kind returns the fragment itself.
 */
package profile.startnumber

import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment

/**
 * Providers for [ProfileStartNumberBottomSheetFragment]; [kind] selects what is provided.
 */
class ProfileStartNumberFragmentProvider(
    private val fragment: ProfileStartNumberBottomSheetFragment,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> {
            fragment.requireActivity().viewModelStore
        }
        1 -> {
            fragment.requireActivity().defaultViewModelCreationExtras
        }
        2 -> {
            fragment.requireActivity().defaultViewModelProviderFactory
        }
        3 -> {
            fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
        else -> fragment
    }
}
