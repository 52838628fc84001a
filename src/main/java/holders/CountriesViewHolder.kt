package holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The row of the events overview that lists the countries with events; [onCountrySelected] gets
 * the ISO code of the country tapped.
 */
class CountriesViewHolder(
    itemView: View,
    val onCountrySelected: (String) -> Unit,
) : RecyclerView.ViewHolder(itemView)
