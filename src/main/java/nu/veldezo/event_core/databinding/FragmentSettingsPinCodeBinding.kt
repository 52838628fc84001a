package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.GridLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import binding.LayoutBinding
import db.RoleSelectionBinding
import nu.veldezo.event_core.R

/**
 * View binding of fragment_settings_pin_code: the back button, the saving spinner and the PIN pad
 * ([pinPad]: its submit button as primaryAction, its delete button as secondaryLabel and the grid
 * of digit buttons as extraView).
 */
class FragmentSettingsPinCodeBinding(
    val root: LinearLayout,
    val backButton: ImageButton,
    val progress: ProgressBar,
    val pinPad: RoleSelectionBinding,
) : LayoutBinding {

    companion object {
        /** The layout variant of the PIN pad's binding: a LinearLayout root. */
        private const val PIN_PAD_VARIANT = 6

        /** Binds the views of an inflated fragment_settings_pin_code; throws if one of them is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentSettingsPinCodeBinding {
            val backButton = rootView.findViewById<ImageButton>(R.id.back_button) ?: throw missing(rootView, R.id.back_button)
            val progress = rootView.findViewById<ProgressBar>(R.id.progress) ?: throw missing(rootView, R.id.progress)
            val pinPad = rootView.findViewById<LinearLayout>(R.id.pin_pad) ?: throw missing(rootView, R.id.pin_pad)
            val submit = pinPad.findViewById<View>(R.id.pin_submit) ?: throw missing(rootView, R.id.pin_submit)
            val delete = pinPad.findViewById<View>(R.id.pin_delete) ?: throw missing(rootView, R.id.pin_delete)
            val digits = pinPad.findViewById<GridLayout>(R.id.pin_digits) ?: throw missing(rootView, R.id.pin_digits)
            return FragmentSettingsPinCodeBinding(
                rootView as LinearLayout,
                backButton,
                progress,
                RoleSelectionBinding(pinPad, submit, delete, digits, PIN_PAD_VARIANT),
            )
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
