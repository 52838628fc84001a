// Stand-in for the shrunk Compose UI AndroidComposeView (the view that hosts a composition) under
// the name the code calls: x is its focus rectangle for the views around it (onFetchFocusRect).
package j1

import android.content.Context
import android.graphics.Rect
import android.view.ViewGroup

open class q_2(context: Context) : ViewGroup(context) {

    /** The bounds of the focused view inside this one, in this view's coordinates; null when none. */
    fun x(): Rect? {
        val focused = findFocus() ?: return null
        val rect = Rect()
        focused.getFocusedRect(rect)
        if (focused !== this) offsetDescendantRectToMyCoords(focused, rect)
        return rect
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (index in 0 until childCount) {
            getChildAt(index).layout(0, 0, r - l, b - t)
        }
    }
}
