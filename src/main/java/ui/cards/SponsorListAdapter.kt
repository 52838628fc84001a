/*
 * Shows sponsors in one of two modes fixed when the adapter is built: mode 0 lists sponsor logo
 * cards, and mode 1 lists categories, each with a header, its own nested sponsor list and a
 * footer. The mode picks the diff callback, the kind of holder created and how each row is bound.
 * In category mode, every bind sets the span count of the holder's layout manager and submits the
 * category's sponsors to the holder's nested adapter.
 */
package ui.cards

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.camera2.internal.u_2
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.callbacks.FollowerDiffCallback
import app.callbacks.FollowersClickHandler
import coil.dispose
import coil.load
import db.CardBinding
import db.RoleSelectionBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.SponsorCategory

/**
 * viewType here is the adapter's fixed mode, not RecyclerView's per-item view type; 0 selects
 * SPONSOR_CALLBACK and any other value selects CATEGORY_CALLBACK.
 */
class SponsorListAdapter private constructor(
    val viewType: Int,
    val binding: (Any?) -> Any?,
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    when (viewType) {
        0 -> SPONSOR_CALLBACK
        else -> CATEGORY_CALLBACK
    }
) {

    // Kept in the companion so every adapter of a given mode shares one diff callback instance.
    companion object {
        val SPONSOR_CALLBACK = FollowerDiffCallback<Any>(8)
        val CATEGORY_CALLBACK = FollowerDiffCallback<Any>(9)
    }

    // Mode 0, sponsor cards; the click handler is stored as binding.
    constructor(clickHandler: FollowersClickHandler) : this(
        0,
        binding = clickHandler,
    )

    // Mode 1, category sections; the sponsor fragment's callback is stored as binding.
    constructor(callback: SponsorListCallback) : this(
        1,
        binding = callback,
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                holder as CardHolder
                val item = getItem(position) as Sponsor
                val image = holder.binding.seekBar as ImageView
                // Cancel any in-flight Coil request and clear the old logo first, so a recycled
                // holder neither shows the previous sponsor's image nor receives a late load for
                // it.
                image.dispose()
                image.setImageDrawable(null)
                image.load(item.logoUrl)
            }

            else -> {
                holder as NestedListHolder
                val item = getItem(position) as SponsorCategory
                val items = item.items
                // Two or more sponsors use two columns, otherwise one; e.g. 3 sponsors give
                // spanCount 2 and 1 sponsor gives 1.
                holder.layoutManager.spanCount =
                    if (items.size > 1) 2 else 1

                with(holder.binding) {
                    (primaryAction as TextView).isVisible = !item.title.isNullOrEmpty()
                    (primaryAction as TextView).text = item.title

                    holder.adapter.submitList(items)

                    (extraView as TextView).isVisible = !item.description.isNullOrEmpty()

                    // Text is replaced only when non-null; a null description leaves a recycled
                    // holder's old text, but the view was hidden just above.
                    item.description?.let {
                        (extraView as TextView).text = it
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = when (this.viewType) {
        0 -> {
            val clickHandler = FollowersClickHandler(21, this)
            val view = u_2.f(parent, R.layout.item_sponsor_card, parent, false)
            // A missing required child throws NullPointerException naming its resource, so a
            // layout mismatch fails when the holder is created, not later during binding.
            val image = ViewBindings.findChildViewById<ImageView>(view, 2131362685)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362685))
            CardHolder(
                CardBinding(11, view as CardView, image),
                clickHandler,
            )
        }

        else -> {
            val clickHandler = FollowersClickHandler(22, this)
            val view = u_2.f(parent, R.layout.item_sponsor_category, parent, false)
            // All three children are required, and a missing one throws the same way as in the
            // card branch.
            val headerText = ViewBindings.findChildViewById<TextView>(view, 2131362315)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362315))
            val sponsorList = ViewBindings.findChildViewById<RecyclerView>(view, 2131363118)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363118))
            val footerText = ViewBindings.findChildViewById<TextView>(view, 2131363517)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363517))
            NestedListHolder(
                RoleSelectionBinding(view as ConstraintLayout, headerText, sponsorList, footerText, 16),
                clickHandler,
            )
        }
    }
}
