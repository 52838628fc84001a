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

import app.bindings.ItemSponsorBinding
import app.callbacks.FollowerDiffCallback
import app.callbacks.FollowersClickHandler
import app.holders.SponsorHolder

import B4.i_2

import f3.a_2

import g0.f_2

import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Sponsor

import q3.h_2

/**
 * Adapter for the [Sponsor] list modules
 */
class SponsorAdapter(
    val showLabels: Boolean,
    val onSponsorClick: SponsorClickListener
) : ListAdapter<Sponsor, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Bind the item at [position]
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Get the sponsor
        val item = getItem(position) as Sponsor

        // Only sponsor holders are bound
        if (holder !is SponsorHolder) return

        // Get the view binding
        val binding = holder.binding

        // Load the sponsor logo
        with(binding.logo) {
            // A new request is built on every bind, so a recycled holder gets the current item's
            // logoUrl.
            val imageLoader = a_2.a(context)
            val request = h_2(context)
            request.c = item.logoUrl
            f_2.x(request, this, imageLoader)
        }

        // Set the name and hide if needed
        binding.name.text = item.name
        // Name and caption follow the same showLabels flag, which is fixed per adapter, so labels
        // are shown or hidden for all items together.
        binding.name.visibility = if (showLabels) View.VISIBLE else View.GONE

        // Hide the caption if needed
        binding.caption.visibility =
            if (showLabels) View.VISIBLE else View.GONE
    }

    /**
     * Create a new view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val clickHandler = FollowersClickHandler(29, this)
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_sponsor, parent, false)

        // Look up the required child views; the id checked last is reported when one is missing
        var missingId = 2131362131
        // Nested checks stop at the first absent view, so the message names that view and not a
        // later one.
        if ((i_2.p(2131362131, view) as CardView?) != null) {
            missingId = 2131362685
            val logo = i_2.p(2131362685, view) as ImageView?
            if (logo != null) {
                missingId = 2131363517
                val name = i_2.p(2131363517, view) as TextView?
                if (name != null) {
                    missingId = 2131363519
                    // Caption only needs to be a View, since this adapter only changes its
                    // visibility.
                    val caption = i_2.p(2131363519, view) as View?
                    if (caption != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        val layout = view as ConstraintLayout
                        return SponsorHolder(
                            ItemSponsorBinding(layout, logo, name, caption, 2),
                            clickHandler
                        )
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if missingId is not a resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        /**
         * One diff callback instance is shared by every SponsorAdapter.
         */
        val DIFF_CALLBACK = FollowerDiffCallback<Sponsor>(15)
    }
}
