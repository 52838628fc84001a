/*
 * Shows one featured list update as a row. bindFeatured clears any previous image through recycle,
 * then loads the new image URL and fills the indicator, title and date text. Row clicks are
 * forwarded to onItemClicked through setViewClickListener.
 */
package app.holders

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import coil.dispose
import coil.load
import db.ProgressBinding
import formatting.asString
import nu.veldezo.event_core.data.model.ListUpdate
import app.feature.compose.RecyclableViewHolder
import views.setViewClickListener

/**
 * ViewHolder for featured list updates.
 *
 * @param binding The view binding.
 * @param onItemClicked A listener for featured item clicks.
 */
internal class FeaturedViewHolder(
    val binding: ProgressBinding,
    onItemClicked: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout),
    RecyclableViewHolder {

    init {
        setViewClickListener(this, onItemClicked)
    }

    override fun recycle() {
        // Clear image view
        (binding.image as ImageView).dispose()
        (binding.image as ImageView).setImageDrawable(null)
    }

    fun bindFeatured(item: ListUpdate.Featured) {
        // recycle runs first so that a pending load or drawable from the previous item does not
        // stay on a reused row.
        this.recycle()

        // Load featured image
        (binding.image as ImageView).load(item.imageUrl)

        // Set item text
        (binding.indicator as TextView).text = item.eyebrow
        (binding.title as TextView).text = item.title
        val context = (binding.root as ConstraintLayout).context
        // The date is formatted with the root view's context.
        val date = item.date.asString(context)
        (binding.date as TextView).text = date
    }

    companion object {
        const val TYPE = 0
    }
}
