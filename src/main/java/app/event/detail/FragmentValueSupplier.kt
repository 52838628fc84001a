/*
 * Lazily supplies, by index, a value tied to the fragment. Index 0 gives the activity's
 * ViewModelStore, 1 its creation extras and 2 its factory. Index 3 gives the fragment's arguments,
 * and any other index gives the fragment itself.
 */
package app.event.detail

import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

class FragmentValueSupplier(val eventDetailBottomSheetFragment: EventDetailBottomSheetFragment, private val index: Int) :
    Function0<Any?> {
    override fun invoke(): Any? = when (index) {
        // requireActivity throws if the fragment is not attached when invoked.
        0 -> eventDetailBottomSheetFragment.requireActivity().viewModelStore
        1 -> eventDetailBottomSheetFragment.requireActivity()
            .defaultViewModelCreationExtras
        2 -> eventDetailBottomSheetFragment.requireActivity()
            .defaultViewModelProviderFactory
        // Null arguments raise IllegalStateException instead of returning null.
        3 -> eventDetailBottomSheetFragment.arguments
            ?: throw IllegalStateException("Fragment ${eventDetailBottomSheetFragment} has null arguments")
        else -> eventDetailBottomSheetFragment
    }
}
