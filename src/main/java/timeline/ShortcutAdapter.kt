/*
 * Shows ListShortcut items in a RecyclerView list. onCreateViewHolder inflates the shortcut
 * layout, checks that its required child views exist and wraps them in a binding held by a
 * ShortcutHolder. onBindViewHolder then fills the icon, title and subtitle of that binding from
 * the item at a position. List changes are compared through the shared DIFF_CALLBACK.
 */
package timeline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.bindings.ItemShortcutBinding
import app.callbacks.FollowerDiffCallback
import app.callbacks.FollowersClickHandler
import app.holders.ShortcutHolder

import B4.i_2

import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.ListShortcut

/**
 * Adapter for the [ListShortcut] list module
 */
class ShortcutAdapter(val onItemClick: Function1<ListShortcut, Unit>) :
    ListAdapter<ListShortcut, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Bind the item at [position]
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Get the view binding and item
        val binding = (holder as ShortcutHolder).binding
        val item = getItem(position) as ListShortcut

        // Set the icon
        val imageRes = item.icon?.imageRes
        // A missing icon or image resource clears the drawable, so a recycled view never keeps the
        // previous item's icon.
        if (imageRes != null) binding.icon.setImageResource(imageRes) else binding.icon.setImageDrawable(null)

        // Set the texts
        binding.title.text = item.title
        binding.subtitle.text = item.subtitle
    }

    /**
     * Create a new view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A new handler is built for each holder and is given this adapter.
        val clickHandler = FollowersClickHandler(28, this)
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_shortcut, parent, false)

        // Look up the required child views; the id checked last is reported when one is missing
        var missingId = 2131362131
        // Each lookup runs only if the previous view was found, and missingId is set just before
        // each lookup. For example, if the icon view is absent, missingId still holds the icon's
        // id when the throw is reached, so the message names that view.
        if ((i_2.p(2131362131, view) as CardView?) != null) {
            missingId = 2131362669
            val icon = i_2.p(2131362669, view) as ImageView?
            if (icon != null) {
                missingId = 2131363408
                val firstText = i_2.p(2131363408, view) as TextView?
                if (firstText != null) {
                    missingId = 2131363517
                    val secondText = i_2.p(2131363517, view) as TextView?
                    if (secondText != null) {
                        // The inflated root must itself be a ConstraintLayout, or this cast
                        // throws.
                        val layout = view as ConstraintLayout
                        return ShortcutHolder(
                            ItemShortcutBinding(layout, icon, firstText, secondText, 2),
                            clickHandler
                        )
                    }
                }
            }
        }
        // This is reached only when one of the lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        /**
         * One callback is shared by every adapter instance and is passed to ListAdapter to diff
         * submitted lists.
         */
        val DIFF_CALLBACK = FollowerDiffCallback<ListShortcut>(14)
    }
}
