package databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import binding.LayoutBinding
import com.google.android.material.textfield.TextInputLayout
import nu.veldezo.event_core.R

/** View binding of fragment_settings_edit_profile_name: the back bar, both name fields, the e-mail shown, the save button and its spinner. */
class FragmentSettingsEditProfileNameBinding(
    val root: LinearLayout,
    val navbar: View,
    val firstName: TextInputLayout,
    val lastName: TextInputLayout,
    val email: TextView,
    val done: Button,
    val progress: ProgressBar,
) : LayoutBinding {

    // settings: the views under the names the first-commit EditProfileNameObserver uses.
    val saveButton get() = done
    val loader get() = progress
    val input get() = firstName
    val input1 get() = lastName

    companion object {
        /** Binds the views of an inflated fragment_settings_edit_profile_name. */
        @JvmStatic
        fun bind(rootView: View) = FragmentSettingsEditProfileNameBinding(
            rootView as LinearLayout,
            rootView.findViewById(R.id.navbar),
            rootView.findViewById(R.id.first_name),
            rootView.findViewById(R.id.last_name),
            rootView.findViewById(R.id.email),
            rootView.findViewById(R.id.done),
            rootView.findViewById(R.id.progress),
        )
    }
}
