/*
 * Types 0 to 2 return the activity's store, creation extras and factory, so the view model is
 * shared across the activity; any other type returns the edit-profile back stack entry.
 */
package seltavia

import androidx.navigation.fragment.findNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsSeltaViaFragment

class GenderStoreProvider(
    val fragment: SettingsSeltaViaFragment,
    val type: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (type) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment.findNavController().getBackStackEntry(R.id.settingsEditProfileFragment)
    }
}
