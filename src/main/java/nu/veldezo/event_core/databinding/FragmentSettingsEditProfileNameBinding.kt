package nu.veldezo.event_core.databinding

import android.widget.LinearLayout
import android.widget.ProgressBar
import binding.LayoutBinding
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.EventInput

/** The name page's binding in the shape the first-commit EditProfileNameBindingFactory builds (the built page binds `databinding.FragmentSettingsEditProfileNameBinding`). */
class FragmentSettingsEditProfileNameBinding(
    val root: LinearLayout,
    val container: LinearLayout,
    val loader: ProgressBar,
    val actionButton: EventActionButton,
    val saveButton: EventButton,
    val input: EventInput,
    val input1: EventInput,
) : LayoutBinding
