/*
 * Handles the gender screen's buttons by type code. Type 0 navigates up, and type 1 validates and
 * saves the gender. Any other code opens a popup menu of the fragment's gender options, whose
 * clicks GenderMenuItemListener handles.
 */
package seltavia

import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsSeltaViaFragment
import ui.styledTitle

/** Listens to user input button clicks */
class GenderClickListener(
    val fragment: SettingsSeltaViaFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            // Go back
            0 -> fragment.navArgs.navigateUp()
            // Save the new gender
            1 -> {
                fragment.viewModel.apply {
                    // An unset gender shows the too-short error through nameSource instead of
                    // saving; a set gender clears the error first and then launches the update.
                    if (gender.value == null) {
                        // Make error visible
                        nameSource.value = R.string.input_error_too_short
                    } else {
                        // Hide the existing error message
                        nameSource.value = null

                        // Perform the update action
                        viewModelScope.launch { updateGender() }
                    }
                }
            }
            else -> {
                val menu = PopupMenu(fragment.requireContext(), view)
                // The item id and order are each option's list index, which GenderMenuItemListener
                // uses to find the option again, so genderOptions must not change while the menu
                // is open.
                fragment.genderOptions.forEachIndexed { index, genderOption ->
                    menu.menu.add(
                        0,
                        index,
                        index,
                        fragment.requireContext().styledTitle(fragment.getString(genderOption.translatedName)),
                    )
                }

                menu.setOnMenuItemClickListener(GenderMenuItemListener(fragment))
                menu.show()
            }
        }
    }
}
