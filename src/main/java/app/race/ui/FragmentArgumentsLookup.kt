/*
 * Lazy lookups for ShareResultFragment: kinds 0, 1 and 2 return the host activity's view model
 * store, creation extras and factory, and any other kind returns the fragment's arguments.
 * requireActivity throws when the fragment is not attached.
 */
package app.race.ui

import nu.veldezo.event_core.feature.share_result.ShareResultFragment

class FragmentArgumentsLookup(
    private val fragment: ShareResultFragment, private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> {
                // Null arguments throw IllegalStateException naming the fragment.
                fragment.getArguments() ?: throw IllegalStateException(
                    "Fragment $fragment"
                        .toString() + " has null arguments"
                )
            }
        }
    }

}
