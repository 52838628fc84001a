/*
 * Builds the view binding for the units settings fragment from an inflated root view. It looks up
 * the save button, units container and units list by id in a fixed order. It stops at the first
 * missing one with a NullPointerException that names that id. The root itself must be a
 * LinearLayout.
 */
package app.settings2

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import B4.i_2
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.databinding.FragmentSettingsUnitsBinding

object UnitsBindingFunction : Function1<View, FragmentSettingsUnitsBinding> {
    override fun invoke(view: View): FragmentSettingsUnitsBinding {
        var id = R.id.saveBtn;
        // The nullable cast lets a null lookup through to the check below, but throws
        // ClassCastException for a view of another type.
        val saveBtn = i_2.p(id, view) as EventActionButton?;
        if (saveBtn == null) {
            val resources = view.resources;
            val resourceName = resources.getResourceName(id);
            // getResourceName turns the numeric id into its full resource name for the message.
            throw NullPointerException("Missing required view with ID: " + resourceName);
        }
        id = R.id.unitsContainer;
        val unitsContainer = i_2.p(id, view) as LinearLayout?;
        if (unitsContainer == null) {
            val resources = view.resources;
            val resourceName = resources.getResourceName(id);
            throw NullPointerException("Missing required view with ID: " + resourceName);
        }
        id = R.id.unitsRv;
        val unitsRv = i_2.p(id, view) as RecyclerView?;
        if (unitsRv == null) {
            val resources = view.resources;
            val resourceName = resources.getResourceName(id);
            throw NullPointerException("Missing required view with ID: " + resourceName);
        }
        // The root is cast to LinearLayout, so a root of another type throws here; it becomes the
        // binding's root.
        return FragmentSettingsUnitsBinding((view as LinearLayout), saveBtn, unitsContainer, unitsRv)
    }

}
