/*
 * Reacts to one kind of value per id on behalf of the edit-profile-name fragment. Id 0 swaps the
 * save button and loader by loading state, ids 1 and 2 set errors on the two inputs, id 3 writes
 * the first name and any other id writes the last name.
 */
package editprofile

import android.view.View
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment

class EditProfileNameObserver(fragment: SettingsEditProfileNameFragment, id: Int) : (Any?) -> Unit {
    private val fragment: SettingsEditProfileNameFragment = fragment
    private val id: Int = id
    override operator fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                val loading = p1 as Boolean
                // Exactly one of the save button and the loader is visible at a time.
                fragment.binding.saveButton.visibility = if (!loading) View.VISIBLE else View.GONE
                fragment.binding.loader.visibility = if (loading) View.VISIBLE else View.GONE
            }
            1 -> fragment.binding.input.setError(p1 as Int?)
            2 -> fragment.binding.input1.setError(p1 as Int?)
            3 -> fragment.viewModel.firstName.setValue(p1 as String)
            else -> fragment.viewModel.lastName.setValue(p1 as String)
        }
    }

}
