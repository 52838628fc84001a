package app.participant

import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment

// Supplies the activity's view model owner parts, the navigation arguments or the fragment itself, by index
class ParticipantDetailFragmentLambda(
    val fragment: ParticipantDetailBottomSheetFragment,
    val index: Int,
) : () -> Any {
    /**
     * Indices 0 to 2 read from the host activity and need the fragment to be attached. Index 3
     * throws when arguments are null. Any other index returns the fragment.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
    }
}
