package databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import binding.LayoutBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.PickerField

/** View binding of fragment_settings_edit_profile_gender: the back bar, the name and e-mail shown, the gender picker, the save button and its spinner. */
class FragmentSettingsEditProfileGenderBinding(
    val root: LinearLayout,
    val navbar: View,
    val name: TextView,
    val email: TextView,
    val genderField: PickerField,
    val done: Button,
    val progress: ProgressBar,
) : LayoutBinding {

    // settings: the views under the names the first-commit seltavia listeners and observer use.
    val saveButton get() = done
    val loader get() = progress
    val input get() = genderField
    val layout get() = root

    companion object {
        @JvmStatic
        fun bind(rootView: View) = FragmentSettingsEditProfileGenderBinding(
            rootView as LinearLayout,
            rootView.findViewById(R.id.navbar),
            rootView.findViewById(R.id.name),
            rootView.findViewById(R.id.email),
            rootView.findViewById(R.id.gender_field),
            rootView.findViewById(R.id.done),
            rootView.findViewById(R.id.progress),
        )
    }
}
