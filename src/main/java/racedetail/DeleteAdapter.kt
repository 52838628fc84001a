/*
 * Lists a race's checkpoints. ListAdapter diffs each new list with DIFF_CALLBACK,
 * onCreateViewHolder inflates race_detail_checkpoint with its name and location button, and
 * onBindViewHolder shows the name and sets both listeners.
 */
package racedetail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.TimingLoop

/**
 * Rows of a race's checkpoints: a tap on a row hands it to [onDetails], a tap on its location button
 * hands its coordinates to [onZoom].
 */
class DeleteAdapter(
    val onZoom: (LatLng) -> Unit,
    val onDetails: (TimingLoop) -> Unit,
) : ListAdapter<TimingLoop, DeleteAdapter.ViewHolder>(DIFF_CALLBACK) {

    class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.race_detail_checkpoint, parent, false)) {
        val name: TextView = itemView.findViewById(R.id.checkpoint_name)
        val location: ImageButton = itemView.findViewById(R.id.checkpoint_location)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.name.text = item.name
        // The button handles its own taps, so tapping it calls onZoom and not the row's onDetails.
        // A coordinate pair such as 52.37, 4.89 becomes a LatLng.
        holder.location.setOnClickListener { onZoom(LatLng(item.latitude, item.longitude)) }
        // Both listeners are set again on each bind, so a reused row hands over the checkpoint it
        // shows now.
        holder.itemView.setOnClickListener { onDetails(item) }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TimingLoop>() {
            // Rows are matched by checkpoint id alone, so a renamed checkpoint updates its row in
            // place.
            override fun areItemsTheSame(old: TimingLoop, new: TimingLoop) = old.id == new.id

            // A matched row is redrawn only when the old and new checkpoints differ by equals.
            override fun areContentsTheSame(old: TimingLoop, new: TimingLoop) = old == new
        }
    }
}
