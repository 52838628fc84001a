/*
 * Lists featured updates. A single companion DeleteAdapter compares items for every instance, each
 * new holder gets a FeaturedAdapterCallback with index 0 tied to this adapter, and binding passes
 * the item at the given position to the holder.
 */
package app.callbacks

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import app.holders.FeaturedViewHolder
import app.views.ViewHolderFactory

import nu.veldezo.event_core.data.model.ListUpdate

class FeaturedAdapter(val listener: ExploreAction) : ListAdapter<ListUpdate.Featured, FeaturedViewHolder>(diffCallback) {

companion object {
    val diffCallback: DeleteAdapter = DeleteAdapter()
}

override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedViewHolder = ViewHolderFactory.create(parent, FeaturedAdapterCallback(0, this))

override fun onBindViewHolder(holder: FeaturedViewHolder, position: Int) {
    holder.bindFeatured(getItem(position))
}

}
