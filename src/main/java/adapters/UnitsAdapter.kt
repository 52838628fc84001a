package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.event.ui.UnitOption
import app.event.ui.UnitSection
import nu.veldezo.event_core.R
import preferences.AppPreferences

/**
 * The units settings: one row per section (speed, distance, temperature) with its units, the
 * stored one checked. A tap stores the unit under the section's preference key, by its enum name,
 * then reports it to [onUnitSelected].
 */
class UnitsAdapter(private val onUnitSelected: (Enum<*>) -> Unit) :
    RecyclerView.Adapter<UnitsAdapter.SectionHolder>() {

    /** The sections shown; setting it shows the new list. */
    var data: List<UnitSection> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class SectionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.unit_section_title)!!
        val options: LinearLayout = view.findViewById<LinearLayout>(R.id.unit_section_options)!!
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionHolder =
        SectionHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_unit_section, parent, false))

    override fun onBindViewHolder(holder: SectionHolder, position: Int) {
        val section = data[position]
        val context = holder.itemView.context
        holder.title.text = context.getString(section.title)
        holder.options.removeAllViews()
        val options = section.items.filterIsInstance<UnitOption>()
        // With nothing stored, the section's first unit (the metric one) is the selected one.
        val stored = AppPreferences.defaultPreferences.getString(section.prefsKey, null)
        val selected = options.firstOrNull { it.value.name == stored } ?: options.firstOrNull()
        val inflater = LayoutInflater.from(context)
        options.forEach { option ->
            val row = inflater.inflate(R.layout.list_item_unit, holder.options, false)
            holder.options.addView(row)
            row.findViewById<TextView>(R.id.unit_title)!!.text = context.getString(option.title)
            row.findViewById<ImageView>(R.id.unit_check)!!.isVisible = option == selected
            row.setOnClickListener {
                AppPreferences.defaultPreferences.edit().putString(section.prefsKey, option.value.name).apply()
                notifyItemChanged(holder.bindingAdapterPosition)
                onUnitSelected(option.value)
            }
        }
    }
}
