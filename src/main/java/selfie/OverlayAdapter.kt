/*
 * Binds a list of overlay names into label rows, inflating each row by hand and checking every
 * required child view. The caller fills items and must notify the adapter itself. selectedPosition
 * decides which row is drawn opaque, and the spacer views pad the first and last rows.
 */
package selfie

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.eventfilter.FilterViewCallback
import db.ProgressBinding
import tabs.SelectableAdapter
import nu.veldezo.event_core.data.model.SelfieOverlay

// Shows a label for each available overlay; the label of the selected overlay is fully opaque,
// the others are faded.
class OverlayAdapter(
    override val listener: SelfieStateObserver
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SelectableAdapter {

    /**
     * Mutable backing list that is filled from outside. Callers must notify the adapter after
     * changing it.
     */
    val items = ArrayList<SelfieOverlay>()
    /**
     * Index of the highlighted row, starting at the first item. The adapter does not rebind
     * anything itself when this value changes.
     */
    override var selectedPosition = 0

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val callback = FilterViewCallback(14, this)
        val view = LayoutInflater.from(parent.context).inflate(2131558710, parent, false)
        // missingId tracks the id being looked up, so the exception below names the first child
        // that was not found. For example, a row with a label but no first space reports the first
        // space's id.
        var missingId = 2131362878
        val label = ViewBindings.findChildViewById<TextView>(view, 2131362878)
        if (label != null) {
            missingId = 2131363330
            val firstSpace = ViewBindings.findChildViewById<Space>(view, 2131363330)
            if (firstSpace != null) {
                missingId = 2131363331
                val secondSpace = ViewBindings.findChildViewById<Space>(view, 2131363331)
                if (secondSpace != null) {
                    missingId = 2131363332
                    val thirdSpace = ViewBindings.findChildViewById<Space>(view, 2131363332)
                    if (thirdSpace != null) {
                        val layout = view as LinearLayout
                        val binding = ProgressBinding(layout, label, firstSpace, secondSpace, thirdSpace)
                        return OverlayHolder(binding, callback)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val isSelected = position == selectedPosition
        val isLast = position == items.lastIndex

        (holder as OverlayHolder).binding.apply {
            // Set label
            (overlayImage as TextView).text = item.name

            // Fade unselected items
            (overlayImage as TextView).alpha = if (isSelected) 1f else 0.4f

            // Show / hide spacers so first / last items are padded
            (previewImage as Space).visibility = if (holder.bindingAdapterPosition == 0) View.VISIBLE else View.GONE
            (progressBar as Space).visibility = if (!isLast) View.VISIBLE else View.GONE
            (container as Space).visibility = if (isLast) View.VISIBLE else View.GONE
        }
    }
}
