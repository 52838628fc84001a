package featured

import android.view.LayoutInflater
import android.view.ViewGroup
import app.holders.FeaturedViewHolder
import db.ProgressBinding
import nu.veldezo.event_core.R

/** Creates the rows of the home list's featured articles. */
internal object FeaturedHolderFactory {
    /** A featured article's row: its image, eyebrow, title and date; a tap hands its position to [onClick]. */
    @JvmStatic
    fun create(parent: ViewGroup, onClick: (Int) -> Unit): FeaturedViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_update_featured, parent, false) as ViewGroup
        val binding = ProgressBinding(
            view,
            view.requireViewById<android.view.View>(R.id.image),
            view.requireViewById<android.view.View>(R.id.update_label),
            view.requireViewById<android.view.View>(R.id.title),
            view.requireViewById<android.view.View>(R.id.sport_transition),
            2,
        )
        return FeaturedViewHolder(binding, onClick)
    }
}
