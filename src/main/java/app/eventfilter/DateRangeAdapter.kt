/*
 * Displays a list of date ranges and marks the one equal to selected with a tinted image, while
 * other rows get a plain tint and no image. A click runs FilterViewCallback kind 0, which reads
 * ranges and selected from this adapter and passes the clicked range to listener, or null when
 * that range is already selected. The adapter never calls a notify method itself, so code that
 * changes ranges or selected must refresh the list.
 */
package app.eventfilter

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.camera.camera2.internal.u_2

import bindings.IconTextBinding

import compat.ColorCompat

import java.time.format.TextStyle
import java.util.Locale

import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange

import recycler.RecyclerAdapter
import recycler.RecyclerHolder

import app.views.ViewFinder as ViewLookup

import theme.ThemeColors

import viewholders.DateRangeViewHolder

class DateRangeAdapter(
    @JvmField val listener: FilterStateCallback,
) : RecyclerAdapter() {

    /**
     * Indexed by adapter position both when binding and in the click callback, so it must stay in
     * step with what getItemCount reported.
     */
    @JvmField
    val ranges = ArrayList<DateRange>()

    @JvmField
    var selected: DateRange? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
        val onClick = FilterViewCallback(0, this)
        val view = u_2.f(parent, 2131558655, parent, false)
        // Holds the ID of the child currently being looked up, so the exception below names
        // whichever lookup failed.
        var missingId = 2131362183
        val icon = ViewLookup.findChildViewById(2131362183, view) as ImageView?
        if (icon != null) {
            missingId = 2131363103
            val text = ViewLookup.findChildViewById(2131363103, view) as TextView?
            if (text != null) {
                val layout = view as LinearLayout
                val header = IconTextBinding(layout, icon, text, 0)
                return DateRangeViewHolder(header, onClick)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
        val h = holder as DateRangeViewHolder
        val item = ranges[position]
        val isSelected = item == selected

        // Start month, a string resource, then end month; a null start or end month turns into an
        // empty name, leaving its surrounding space in the text.
        h.binding.text.text = "${item.start?.month?.getDisplayName(TextStyle.FULL, Locale.getDefault())
            .orEmpty()} ${h.itemView.context.getString(2132017368)} ${item.end?.month?.getDisplayName(TextStyle.FULL, Locale.getDefault()).orEmpty()}"

        if (isSelected) {
            h.binding.icon.setImageResource(2131230885)
            h.binding.icon.imageTintList = ColorStateList.valueOf(ThemeColors.resolveColor(2130968914, h.binding.icon))
            h.binding.icon.backgroundTintList = ColorStateList.valueOf(ThemeColors.resolveColor(2130968914, h.binding.icon))
        } else {
            h.binding.icon.setImageDrawable(null)
            h.binding.icon.imageTintList = ColorCompat.getColorStateList(h.itemView.context, 2131099775)
            h.binding.icon.backgroundTintList = ColorCompat.getColorStateList(h.itemView.context, 2131099775)
        }
    }

    override fun getItemCount() = ranges.size
}
