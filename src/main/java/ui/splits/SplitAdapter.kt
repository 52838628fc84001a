/*
 * Shows race splits in one flat list that mixes three kinds of rows: dividers, split rows with a
 * progress bar, and sport headers with an optional transition time. submitSplits builds that list,
 * getItemViewType maps each item class to a type, and onCreateViewHolder builds the matching
 * holder. onBindViewHolder then fills each row according to its holder class.
 */
package ui.splits

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.camera2.internal.u_2
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.callbacks.FollowerDiffCallback
import app.event.ui.DividerItem
import com.google.android.material.progressindicator.LinearProgressIndicator
import db.ProgressBinding
import db.RoleSelectionBinding
import formatting.formatDuration
import kotlin.math.roundToInt
import nu.veldezo.event_core.data.model.Split
import nu.veldezo.event_core.data.model.SportSplits
import nu.veldezo.event_core.data.model.SportTransitionHeader

class SplitAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(ITEM_CALLBACK) {

    companion object {
        val ITEM_CALLBACK = FollowerDiffCallback<Any>(7)
    }

    /**
     * Any other item class throws, so submitSplits must only add DividerItem, Split or
     * SportTransitionHeader.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is DividerItem -> 0
            is Split -> 1
            is SportTransitionHeader -> 2
            else -> throw IllegalStateException("No view type implemented.")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A divider's ViewOnlyHolder matches neither branch, so dividers get no binding.
        when (holder) {
            is ProgressHolder -> {
                item as Split
                // The time is formatted only when it is positive and at most 1000 hours; zero
                // shows "-", and a negative or longer time shows "00:00:00". For example, 90
                // minutes is formatted, while Duration.ZERO gives "-". Progress is rounded to the
                // nearest int.
                with(holder.binding) {
                    (name as TextView).text = item.name
                    (distance as TextView).text = item.formattedDistance()

                    (time as TextView).text = item.time.takeIf { !it.isZero && !it.isNegative && it.toHours() <= 1000 }
                        ?.formatDuration(useNonZeroPadding = true)
                        ?: if (item.time.isZero) "-" else "00:00:00"

                    (progress as LinearProgressIndicator).progress = item.progress.roundToInt()
                }
            }

            is LinearHolder -> {
                item as SportTransitionHeader
                // The separator and the label are visible only when the header has a duration; the
                // label text is a string resource filled with that formatted duration.
                with(holder.binding) {
                    (detail as ImageView).setImageResource(item.sport.iconRes)
                    (accessory as View).isVisible = item.duration != null
                    (label as TextView).isVisible = item.duration != null

                    // Text is set only for a non-null duration; otherwise the hidden label keeps a
                    // recycled holder's old text.
                    item.duration?.let {
                        (label as TextView).text = holder.itemView.context.getString(
                            2132017918,
                            it.formatDuration(false),
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = when (viewType) {
        0 -> {
            // The divider layout's three text views are checked but not kept, and a missing one
            // throws.
            val view = u_2.f(parent, 2131558746, parent, false)
            ViewBindings.findChildViewById<TextView>(view, 2131362966)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362966))
            ViewBindings.findChildViewById<TextView>(view, 2131363349)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363349))
            ViewBindings.findChildViewById<TextView>(view, 2131363350)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363350))
            ViewOnlyHolder(view as LinearLayout)
        }

        1 -> {
            // The split row's four children go into a ProgressBinding, in the order that
            // onBindViewHolder reads them.
            val view = u_2.f(parent, 2131558745, parent, false)
            val firstLabel = ViewBindings.findChildViewById<TextView>(view, 2131362966)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362966))
            val progressIndicator = ViewBindings.findChildViewById<LinearProgressIndicator>(view, 2131363049)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363049))
            val secondLabel = ViewBindings.findChildViewById<TextView>(view, 2131363349)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363349))
            val thirdLabel = ViewBindings.findChildViewById<TextView>(view, 2131363350)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363350))
            ProgressHolder(
                ProgressBinding(view as LinearLayout, firstLabel, progressIndicator, secondLabel, thirdLabel)
            )
        }

        2 -> {
            // The sport header row needs an icon, a separator and a text view.
            val view = u_2.f(parent, 2131558750, parent, false)
            val iconView = ViewBindings.findChildViewById<ImageView>(view, 2131362669)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362669))
            val separator = ViewBindings.findChildViewById<View>(view, 2131362763)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362763))
            val textView = ViewBindings.findChildViewById<TextView>(view, 2131363500)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363500))
            LinearHolder(
                RoleSelectionBinding(view as LinearLayout, iconView, separator, textView, 17)
            )
        }

        else -> throw IllegalStateException("No viewholder implemented for this view type.")
    }

    /**
     * Submit split list, build list with mixed items.
     */
    fun submitSplits(
        sportSplits: List<SportSplits>, commitCallback: Runnable?
    ) {
        val items = buildList<Any> {
            // With exactly one sport, its splits are listed bare, with no header or divider.
            if (sportSplits.size == 1) {
                val splits = sportSplits.firstOrNull()
                addAll(splits?.splits ?: emptyList())
            } else {
                // Otherwise each sport adds a header, a divider, then its splits; e.g. two sports
                // with 3 and 2 splits give 1+1+3+1+1+2 = 9 items. An empty input gives an empty
                // list.
                sportSplits.forEach {
                    add(SportTransitionHeader(it.sport, it.transition))
                    add(DividerItem.INSTANCE)
                    addAll(it.splits)
                }
            }
        }

        // ListAdapter runs commitCallback once this list has been diffed and committed.
        submitList(items, commitCallback)
    }
}
