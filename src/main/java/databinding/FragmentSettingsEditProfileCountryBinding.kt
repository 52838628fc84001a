package databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import binding.LayoutBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.PickerField

/** View binding of fragment_settings_edit_profile_country: the back bar, the country picker, the save button and its spinner. */
class FragmentSettingsEditProfileCountryBinding(
    val root: LinearLayout,
    val toolbar: View,
    val countryPicker: PickerField,
    val saveButton: Button,
    val progressBar: ProgressBar,
) : LayoutBinding {

    // settings: the views under the names the first-commit CountryStateObserver uses.
    val loader get() = progressBar
    val input get() = countryPicker

    companion object {
        @JvmStatic
        fun bind(rootView: View) = FragmentSettingsEditProfileCountryBinding(
            rootView as LinearLayout,
            rootView.findViewById(R.id.toolbar),
            rootView.findViewById(R.id.country_picker),
            rootView.findViewById(R.id.save_button),
            rootView.findViewById(R.id.progress_bar),
        )
    }
}
