package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.LinearLayout
import binding.LayoutBinding
import com.google.android.material.button.MaterialButton
import nu.veldezo.event_core.R

/** View binding of fragment_settings_appearance: the back button and the button that changes the appearance. */
class FragmentSettingsAppearanceBinding(
    val root: LinearLayout,
    val backButton: View,
    val appearanceButton: MaterialButton,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_settings_appearance. */
        @JvmStatic
        fun bind(rootView: View) = FragmentSettingsAppearanceBinding(
            rootView as LinearLayout,
            rootView.findViewById(R.id.back_button),
            rootView.findViewById(R.id.appearance_button),
        )
    }
}
