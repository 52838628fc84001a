/*
 * A provider whose type picks what it returns for the country fragment's view-model wiring. Type 0
 * returns the host activity's ViewModelStore, 1 its default CreationExtras and 2 its default
 * factory. Any other type returns the navigation back stack entry of settings_edit_profile.
 * requireActivity throws IllegalStateException when the fragment is detached.
 */
package settings.country

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment

public class CountryOwnerLambda(private val fragment: SettingsEditProfileCountryFragment,
    public val type: Int) : () -> Any {
    public override operator fun invoke(): Any {
        when (type) {
            0 -> {
                val viewModelStore: ViewModelStore = fragment.requireActivity().viewModelStore
                return viewModelStore
            }
            1 -> {
                val defaultViewModelCreationExtras:
                    CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
                return defaultViewModelCreationExtras
            }
            2 -> {
                val defaultViewModelProviderFactory: ViewModelProvider.Factory =
                    fragment.requireActivity().defaultViewModelProviderFactory
                return defaultViewModelProviderFactory
            }
            else -> {
                // getBackStackEntry throws IllegalArgumentException if settings_edit_profile is
                // not on the back stack.
                val navBackStackEntry: NavBackStackEntry =
                    fragment.findNavController().getBackStackEntry(R.id.settings_edit_profile)
                return navBackStackEntry
            }
        }
    }


}
