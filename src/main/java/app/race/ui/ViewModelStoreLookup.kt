/*
 * For the event share fragment, returns the host activity's view model store (kind 0), creation
 * extras (kind 1) or factory (any other kind); requireActivity throws if the fragment is detached.
 */
package app.race.ui

import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultEventFragment

class ViewModelStoreLookup(
    private val fragment: ScreenSlideShareResultEventFragment, private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }

}
