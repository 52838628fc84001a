// Stand-in for the shrunk matched-view record of an analytics SDK's codeless event matching (a view
// found by a path in the view tree and its map key) under the name the code calls.
package matching

import android.view.View
import java.lang.ref.WeakReference

class MatchedView(view: View, val viewMapKey: String) {

    private val viewRef = WeakReference(view)

    /** The matched view, or null once it has been garbage collected. */
    val view: View?
        get() = viewRef.get()
}
