// Stand-in for the shrunk part of AndroidX ViewCompat that manages a view's custom accessibility
// actions (remove an action, announce the state change, replace an action with a command).
package compat

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.core.view.accessibility.AccessibilityViewCommand

object ViewAccessibility {

    /** Drops the custom action with [actionId] from [view], if it has one. */
    fun removeAction(actionId: Int, view: View) {
        ViewCompat.removeAccessibilityAction(view, actionId)
    }

    /**
     * Tells accessibility services that [view] changed. Nothing is sent while accessibility is off.
     * A live region sends its own content-changed event; any other view lets its parent report the
     * change of the subtree.
     */
    fun notifyStateChanged(changeType: Int, view: View) {
        val manager = view.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        if (manager == null || !manager.isEnabled) {
            return
        }
        if (view.accessibilityLiveRegion != View.ACCESSIBILITY_LIVE_REGION_NONE) {
            val event = AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
            event.contentChangeTypes = changeType
            view.sendAccessibilityEventUnchecked(event)
            return
        }
        val parent = view.parent ?: return
        try {
            parent.notifySubtreeAccessibilityStateChanged(view, view, changeType)
        } catch (e: AbstractMethodError) {
            // A parent that does not implement the call just misses this notification.
        }
    }

    /** Puts [action] on [view] in place of any action with the same id; [command] runs it. */
    fun replaceAction(view: View, action: AccessibilityActionCompat, command: AccessibilityViewCommand) {
        ViewCompat.replaceAccessibilityAction(view, action, null, command)
    }
}
