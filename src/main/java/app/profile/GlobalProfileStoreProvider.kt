package app.profile

import nu.veldezo.event_core.feature.profile.GlobalProfileFragment

/**
 * Provides the activity's view model store, creation extras or factory, selected by [index], so the view model is
 * shared with the activity.
 */
class GlobalProfileStoreProvider<T>(
    private val fragment: GlobalProfileFragment,
    private val index: Int
) : () -> T {
    /**
     * The cast is unchecked; asking for the wrong T fails where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        // Index 0 gives the store, 1 the creation extras, and any other index the factory.
        // requireActivity throws IllegalStateException when the fragment is not attached.
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore as T
            1 -> fragment.requireActivity().defaultViewModelCreationExtras as T
            else -> fragment.requireActivity().defaultViewModelProviderFactory as T
        }
    }
}
