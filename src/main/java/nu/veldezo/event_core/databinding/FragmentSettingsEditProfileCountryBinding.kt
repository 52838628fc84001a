package nu.veldezo.event_core.databinding

import android.widget.LinearLayout
import android.widget.ProgressBar
import binding.LayoutBinding
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.EventInput

/** The country page's binding in the shape the first-commit CountryBindingFunction builds (the built page binds `databinding.FragmentSettingsEditProfileCountryBinding`). */
class FragmentSettingsEditProfileCountryBinding(
    val root: LinearLayout,
    val backButton: EventActionButton,
    val container: LinearLayout,
    val input: EventInput,
    val loader: ProgressBar,
    val saveButton: EventButton,
) : LayoutBinding
