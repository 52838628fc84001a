/*
 * Builds the shortcut list screen binding from an inflated root. bind checks twelve child IDs in
 * order, casting most of them to a widget class, and passes the root plus eight of the found views
 * to the binding constructor. A missing ID throws NullPointerException naming the resource, and a
 * wrong widget class throws ClassCastException. The layout must therefore contain every checked
 * view, even where the binding does not receive it.
 */
package shortcut

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import B4.ViewLookup
import ee.FragmentShortcutListBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton

object ShortcutListBinder {
    fun bind(view: View): FragmentShortcutListBinding {
        val view2 = ViewLookup.findChildView(R.id.backButton, view) as EventActionButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.backButton))
        // background and divider are not cast, so any View subclass passes here; only its presence
        // is required.
        val view3 = ViewLookup.findChildView(R.id.background, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.background))
        val view4 = ViewLookup.findChildView(R.id.divider, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.divider))
        // The empty state container and its description, subtitle and title are looked up only to
        // require that the layout holds them with these types, and their results are dropped.
        // emptyStateIcon is the one empty state view that is kept and passed on.
        ViewLookup.findChildView(R.id.emptyState, view) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.emptyState))
        ViewLookup.findChildView(R.id.emptyStateDescription, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.emptyStateDescription))
        val view5 = ViewLookup.findChildView(R.id.emptyStateIcon, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.emptyStateIcon))
        ViewLookup.findChildView(R.id.emptyStateSubtitle, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.emptyStateSubtitle))
        ViewLookup.findChildView(R.id.emptyStateTitle, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.emptyStateTitle))
        val view6 = ViewLookup.findChildView(R.id.loader, view) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.loader))
        val view7 = ViewLookup.findChildView(R.id.recycler, view) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.recycler))
        val view8 = ViewLookup.findChildView(R.id.shareButton, view) as EventButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.shareButton))
        val view9 = ViewLookup.findChildView(R.id.toolbar, view) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.toolbar))
        // The root cast throws ClassCastException if the layout's top view is not a
        // NestedScrollView. The remaining arguments follow lookup order without the dropped empty
        // state views, so the icon comes right after divider and before loader.
        return FragmentShortcutListBinding(
            view as NestedScrollView,
            view2,
            view3,
            view4,
            view5,
            view6,
            view7,
            view8,
            view9,
        )
    }
}
