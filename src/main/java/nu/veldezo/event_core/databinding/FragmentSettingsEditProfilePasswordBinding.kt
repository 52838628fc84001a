package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import binding.LayoutBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventInput

/** View binding of fragment_settings_edit_profile_password: the back button, the current and new password fields, the save button and its spinner. */
class FragmentSettingsEditProfilePasswordBinding(
    val root: LinearLayout,
    val back: View,
    val currentPassword: EventInput,
    val repeatPassword: EventInput,
    val save: Button,
    val saveLoading: ProgressBar,
) : LayoutBinding {

    // settings: the views under the names the first-commit PasswordViewBinder uses.
    val saveButton get() = save
    val loader get() = saveLoading
    val oldPasswordInput get() = currentPassword
    val newPasswordInput get() = repeatPassword

    /** settings: the shape the first-commit PasswordBindingFunction builds (the built layout keeps the ids the page's tests read). */
    constructor(
        root: LinearLayout,
        container: LinearLayout,
        loader: ProgressBar,
        actionButton: View,
        saveButton: Button,
        oldPasswordInput: EventInput,
        newPasswordInput: EventInput,
    ) : this(root, actionButton, oldPasswordInput, newPasswordInput, saveButton, loader)

    companion object {
        @JvmStatic
        fun bind(rootView: View) = FragmentSettingsEditProfilePasswordBinding(
            rootView as LinearLayout,
            rootView.findViewById(R.id.back),
            rootView.findViewById(R.id.current_password),
            rootView.findViewById(R.id.repeat_password),
            rootView.findViewById(R.id.save),
            rootView.findViewById(R.id.save_loading),
        )
    }
}
