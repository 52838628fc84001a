// Stand-in for the shrunk AndroidX accessibility command run on a view (AccessibilityViewCommand,
// here the swipe-to-dismiss action of SwipeDismissBehavior) under the name the code calls.
package accessibility

import android.view.View

interface ViewCommand {
    /** Dismisses [v] by swiping it away; returns whether the view was dismissed. */
    fun swipeDismiss(v: View): Boolean
}
