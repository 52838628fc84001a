package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import binding.LayoutBinding
import nu.veldezo.event_core.R

/** View binding of race_item: a race's sport icon, name and distance. */
class RaceItemBinding(
    val root: LinearLayout,
    val sportIcon: ImageView,
    val name: TextView,
    val distance: TextView,
) : LayoutBinding {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RaceItemBinding =
            bind(inflater.inflate(R.layout.race_item, parent, attachToParent))

        /** Binds the views of an inflated race_item; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): RaceItemBinding {
            fun <T : View> find(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return RaceItemBinding(rootView as LinearLayout, find(R.id.sport_icon), find(R.id.name), find(R.id.distance))
        }
    }
}
