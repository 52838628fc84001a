/*
 * Binds the date of birth settings layout: bind casts the inflated root to a LinearLayout and
 * looks up the back bar, date picker, save button and spinner by id, in the constructor's
 * parameter order.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import binding.LayoutBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.PickerField

/** View binding of fragment_settings_edit_profile_date_of_birth: the back bar, the date picker, the save button and its spinner. */
class FragmentSettingsEditProfileDateOfBirthBinding(
    val root: LinearLayout,
    val toolbar: View,
    val datePicker: PickerField,
    val saveButton: Button,
    val progressBar: ProgressBar,
) : LayoutBinding {

    companion object {
        /**
         * Makes bind callable from Java as a static method of the class.
         */
        @JvmStatic
        fun bind(rootView: View) = FragmentSettingsEditProfileDateOfBirthBinding(
            rootView as LinearLayout,
            rootView.findViewById(R.id.toolbar),
            rootView.findViewById(R.id.date_picker),
            rootView.findViewById(R.id.save_button),
            rootView.findViewById(R.id.progress_bar),
        )
    }
}
