package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import binding.LayoutBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import nu.veldezo.event_core.R

/**
 * View binding of fragment_settings_edit_profile_start_number: the back button, the start number
 * field, the remove and save buttons and the saving spinner.
 */
class FragmentSettingsEditProfileStartNumberBinding(
    val root: LinearLayout,
    val back: ImageButton,
    val startNumber: StartNumberField,
    val remove: MaterialButton,
    val save: MaterialButton,
    val saveLoading: ProgressBar,
) : LayoutBinding {

    /** The included start number field: its input layout and the edit text inside it. */
    class StartNumberField(
        val root: TextInputLayout,
        val startNumber: TextInputEditText,
    )

    companion object {
        /** Binds the views of an inflated fragment_settings_edit_profile_start_number; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentSettingsEditProfileStartNumberBinding {
            val back = rootView.findViewById<ImageButton>(R.id.back) ?: throw missing(rootView, R.id.back)
            val field = rootView.findViewById<TextInputLayout>(R.id.start_number_field) ?: throw missing(rootView, R.id.start_number_field)
            val input = field.findViewById<TextInputEditText>(R.id.start_number_input) ?: throw missing(rootView, R.id.start_number_input)
            val remove = rootView.findViewById<MaterialButton>(R.id.remove) ?: throw missing(rootView, R.id.remove)
            val save = rootView.findViewById<MaterialButton>(R.id.save) ?: throw missing(rootView, R.id.save)
            val saveLoading = rootView.findViewById<ProgressBar>(R.id.save_loading) ?: throw missing(rootView, R.id.save_loading)
            return FragmentSettingsEditProfileStartNumberBinding(
                rootView as LinearLayout, back, StartNumberField(field, input), remove, save, saveLoading,
            )
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
