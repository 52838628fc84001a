package nu.veldezo.event_core.databinding

import android.widget.LinearLayout
import android.widget.ProgressBar
import binding.LayoutBinding
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.EventInput

/** The e-mail page's binding in the shape the first-commit EmailBindingReference builds (the built page binds `databinding.FragmentSettingsEditProfileEmailBinding`). */
class FragmentSettingsEditProfileEmailBinding(
    val root: LinearLayout,
    val actionButton: EventActionButton,
    val container: LinearLayout,
    val emailInput: EventInput,
    val loader: ProgressBar,
    val saveButton: EventButton,
) : LayoutBinding
