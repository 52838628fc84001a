package holders

import androidx.recyclerview.widget.RecyclerView
import app.ui2.GpsTrackingAction
import db.RoleSelectionBinding

/**
 * The row of the events overview that lists the countries with events; [onCountrySelected] gets
 * the ISO code of the country tapped, [trackingAction] is the row's button action.
 */
class CountriesViewHolder(
    val binding: RoleSelectionBinding,
    val onCountrySelected: (String) -> Unit,
    val trackingAction: GpsTrackingAction,
) : RecyclerView.ViewHolder(binding.root)
