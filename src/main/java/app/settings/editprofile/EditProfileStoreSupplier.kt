/*
 * For kinds 0 to 2, returns the host activity's ViewModelStore, its default creation extras and
 * its default factory, so view models built through them are scoped to the activity. Any other
 * kind returns B4.i_2.q(fragment).g(2131362389).
 */
package app.settings.editprofile

import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment

internal class EditProfileStoreSupplier(
    private val fragment: SettingsEditProfileFragment,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // requireActivity throws IllegalStateException if the fragment is not attached.
                val activity = fragment.requireActivity()
                return activity.viewModelStore
            }
            1 -> {
                val activity = fragment.requireActivity()
                return activity.defaultViewModelCreationExtras
            }
            2 -> {
                val activity = fragment.requireActivity()
                return activity.defaultViewModelProviderFactory
            }
            else -> {
                val backStackEntry = B4.i_2.q(fragment).g(2131362389)
                return backStackEntry
            }
        }
    }
}
