/*
 * Supplies the activity's view-model store, creation extras and factory, the fragment's arguments,
 * or the fragment itself, depending on kind.
 */
package ranking

import nu.veldezo.event_core.feature.ranking.SearchRankingFragment

class SearchRankingFragmentProvider(
    val fragment: SearchRankingFragment,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any = when (kind) {
        // requireActivity throws when the fragment is not attached to an activity.
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        // Null arguments throw IllegalStateException naming the fragment.
        3 -> checkNotNull(fragment.arguments) { "Fragment $fragment has null arguments" }
        else -> fragment
    }

}
