/*
 * Turns header components into RecyclerView rows. getItemViewType maps each component kind to a
 * type constant, and onCreateViewHolder builds a bare full-width view for that type in code.
 * onBindViewHolder then casts the row's view back to that class and fills it from the component.
 * Binding casts without checking, so the type chosen for a position must match the item bound
 * there.
 */
package app.timeline

import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import g0.f_2
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import q3.h_2

/**
 * The parts of the event's header over the home: images, texts and buttons, one row each. A tap
 * on a button hands its part to [onClick]; parts of an unknown kind take no space.
 */
class TimelineHeaderAdapter(
    val fragment: TimelineFragment,
    val onClick: (Any?) -> Unit,
) : ListAdapter<TimelineHeaderComponent, TimelineHeaderAdapter.PartHolder>(DIFF_CALLBACK) {

    class PartHolder(view: android.view.View) : RecyclerView.ViewHolder(view)

    /**
     * This when has no else branch, so it must list every component kind; a new kind needs a type
     * here, a view in onCreateViewHolder and a branch in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is TimelineHeaderComponent.Image -> TYPE_IMAGE
        is TimelineHeaderComponent.Text -> TYPE_TEXT
        is TimelineHeaderComponent.Button -> TYPE_BUTTON
        TimelineHeaderComponent.Unknown -> TYPE_UNKNOWN
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartHolder {
        val context = parent.context
        val view = when (viewType) {
            TYPE_IMAGE -> ImageView(context).apply {
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            // 0xFFFFFFFF as an ARGB int is opaque white.
            TYPE_TEXT -> TextView(context).apply { setTextColor(0xFFFFFFFF.toInt()) }
            TYPE_BUTTON -> Button(context)
            else -> android.view.View(context)
        }
        // Unknown rows keep their place in the adapter, so positions still line up with the list,
        // but a height of 0 hides them.
        val height = if (viewType == TYPE_UNKNOWN) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        return PartHolder(view)
    }

    override fun onBindViewHolder(holder: PartHolder, position: Int) {
        when (val part = getItem(position)) {
            is TimelineHeaderComponent.Image -> {
                val view = holder.itemView as ImageView
                val request = h_2(view.context)
                request.c = part.value
                f_2.x(request, view, f3.a_2.a(view.context))
            }
            is TimelineHeaderComponent.Text -> (holder.itemView as TextView).text = part.value
            is TimelineHeaderComponent.Button -> {
                val button = holder.itemView as Button
                button.text = part.value
                // The listener is set again on every bind, so a recycled button reports the part
                // it now shows, not an earlier one.
                button.setOnClickListener { onClick(part) }
            }
            TimelineHeaderComponent.Unknown -> Unit
        }
    }

    companion object {
        private const val TYPE_IMAGE = 1
        private const val TYPE_TEXT = 2
        private const val TYPE_BUTTON = 3
        private const val TYPE_UNKNOWN = 4

        /**
         * Both checks use equals, so a part whose value changes counts as a different item: its
         * old row is removed and a new one inserted, rather than rebound in place.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TimelineHeaderComponent>() {
            override fun areItemsTheSame(oldItem: TimelineHeaderComponent, newItem: TimelineHeaderComponent): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: TimelineHeaderComponent, newItem: TimelineHeaderComponent): Boolean =
                oldItem == newItem
        }
    }
}
