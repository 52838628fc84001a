/*
 * Supplies, by id, the pieces used to resolve a view model for the edit-profile-name fragment. Ids
 * 0 to 2 return the activity's store, creation extras and factory, so the view model is scoped to
 * the activity. Any other id returns a navigation back-stack entry, which throws if that
 * destination is not on the back stack.
 */
package editprofile

import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment
import views.ViewFinder

class EditProfileNameOwnerProvider(fragment: SettingsEditProfileNameFragment, id: Int) : () -> Any? {
    private val fragment: SettingsEditProfileNameFragment = fragment
    private val id: Int = id
    override operator fun invoke(): Any? {
        val fragment: SettingsEditProfileNameFragment = fragment
        return when (id) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> ViewFinder.findNavController(fragment).getBackStackEntry(2131362389)
        }
    }

}
