package databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import binding.LayoutBinding
import com.google.android.material.textfield.TextInputLayout
import nu.veldezo.event_core.R

/** View binding of fragment_settings_edit_profile_email: the back bar, the e-mail field, the old password line, the save button and its spinner. */
class FragmentSettingsEditProfileEmailBinding(
    val root: LinearLayout,
    val navbar: View,
    val email: TextInputLayout,
    val oldPassword: TextView,
    val done: Button,
    val progress: ProgressBar,
) : LayoutBinding {

    // settings: the views under the names the first-commit EmailFragmentObserver uses.
    val saveButton get() = done
    val loader get() = progress
    val emailInput get() = email

    companion object {
        /** Binds the views of an inflated fragment_settings_edit_profile_email. */
        @JvmStatic
        fun bind(rootView: View) = FragmentSettingsEditProfileEmailBinding(
            rootView as LinearLayout,
            rootView.findViewById(R.id.navbar),
            rootView.findViewById(R.id.email),
            rootView.findViewById(R.id.old_password),
            rootView.findViewById(R.id.done),
            rootView.findViewById(R.id.progress),
        )
    }
}
