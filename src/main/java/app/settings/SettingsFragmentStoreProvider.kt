/*
 * Supplies the activity's view model store, creation extras and factory for kinds 0 to 2, so view
 * models are shared at activity scope; any other kind returns the fragment itself.
 */
package app.settings

import nu.veldezo.event_core.feature.settings.SettingsFragment

class SettingsFragmentStoreProvider(val fragment: SettingsFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
