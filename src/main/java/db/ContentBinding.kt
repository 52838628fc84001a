package db

import android.view.View
import android.widget.LinearLayout
import binding.LayoutBinding
import nu.veldezo.event_core.R

/**
 * View binding of content: a column, [container], holding two included icon_switch rows,
 * [primaryView] above [secondaryView].
 */
class ContentBinding(
    val root: LinearLayout,
    @JvmField val container: LinearLayout,
    @JvmField val primaryView: IconSwitchBinding,
    @JvmField val secondaryView: IconSwitchBinding,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated content; throws if an included row is missing. */
        @JvmStatic
        fun bind(rootView: View): ContentBinding {
            val primary = rootView.findViewById<View>(R.id.primaryView) ?: throw missing(rootView, R.id.primaryView)
            val secondary = rootView.findViewById<View>(R.id.secondaryView) ?: throw missing(rootView, R.id.secondaryView)
            // The root column is the container; an including layout may give it another id.
            val column = rootView as LinearLayout
            return ContentBinding(column, column, IconSwitchBinding.bind(primary), IconSwitchBinding.bind(secondary))
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
