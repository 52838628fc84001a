package factories

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.holders.SponsorViewHolder
import nu.veldezo.event_core.R

/** Creates the rows of the home list that show a single sponsor or partner. */
object SponsorHolderFactory {
    /**
     * A row for one sponsor ([showLabels] true: with its name and caption) or partner (logo only);
     * a tap hands the sponsor to [onClick].
     */
    @JvmStatic
    fun create(parent: ViewGroup, showLabels: Boolean, onClick: (Any?) -> Unit): SponsorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_update_sponsor, parent, false)
        val binding = SponsorViewHolder.Binding(
            view,
            view.requireViewById<ImageView>(R.id.image),
            view.requireViewById<TextView>(R.id.title),
            view.requireViewById<android.view.View>(R.id.title_caption),
        )
        return SponsorViewHolder(binding, showLabels, onClick)
    }
}
