/*
 * Turns an inflated shortcut detail bottom sheet view into its binding. bind finds seven child
 * views by resource ID, casts each to the widget class the binding expects, and passes them to the
 * binding constructor together with the root cast to NestedScrollView. Lookups run in a fixed
 * order, so the first missing ID stops the whole bind.
 */
package shortcut

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import B4.ViewLookup
import ee.FragmentShortcutDetailBottomSheetBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventButton

object ShortcutDetailBinder {
    fun bind(view: View): FragmentShortcutDetailBottomSheetBinding {
        // A null lookup becomes a NullPointerException whose message holds the full resource name
        // from getResourceName. A view that exists but has another class fails the cast with
        // ClassCastException instead.
        val view2 = ViewLookup.findChildView(R.id.actionButton, view) as EventButton?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.actionButton)}")
        val view3 = ViewLookup.findChildView(R.id.contentContainer, view) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.contentContainer)}")
        val view4 = ViewLookup.findChildView(R.id.contentLayout, view) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.contentLayout)}")
        val view5 = ViewLookup.findChildView(R.id.loader, view) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.loader)}")
        val view6 = ViewLookup.findChildView(R.id.shareButton, view) as EventButton?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.shareButton)}")
        val view7 = ViewLookup.findChildView(R.id.text, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.text)}")
        val view8 = ViewLookup.findChildView(R.id.title, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.title)}")
        // Arguments are positional, so their order must match the constructor. The two
        // EventButtons or the two TextViews could be swapped without a compile error and the wrong
        // widget would be bound.
        return FragmentShortcutDetailBottomSheetBinding(
            view as NestedScrollView,
            view2,
            view3,
            view4,
            view5,
            view6,
            view7,
            view8,
        )
    }
}
