/*
 * Returns one value per action code. Codes 0 to 2 give the host activity's ViewModel store,
 * creation extras and factory, which scopes the ViewModel to the activity, and any other code
 * calls i_2.q(fragment).g.
 */
package app.settings.email

import B4.i_2
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment

class EmailFragmentLambda(
    private val fragment: SettingsEditProfileEmailFragment,
    private val action: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (action) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> i_2.q(fragment).g(2131362389)
        }
    }
}
