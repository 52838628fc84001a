package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.settings2.UnitsBindingFunction
import binding.LayoutBinding
import nu.veldezo.event_core.components.EventActionButton

/**
 * View binding of fragment_settings_units: the button that leaves the screen ([saveBtn], which the
 * screen reads as [backButton]), the container of the units and their list ([unitsRv], read as
 * [recyclerView]).
 */
class FragmentSettingsUnitsBinding(
    val root: LinearLayout,
    val saveBtn: EventActionButton,
    val unitsContainer: LinearLayout,
    val unitsRv: RecyclerView,
) : LayoutBinding {

    val backButton: EventActionButton
        get() = saveBtn

    val recyclerView: RecyclerView
        get() = unitsRv

    companion object {
        /** Binds the views of an inflated fragment_settings_units; throws if one of them is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentSettingsUnitsBinding = UnitsBindingFunction.invoke(rootView)
    }
}
