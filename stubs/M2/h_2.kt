// Stand-in for a shrunk merged lambda class under the name the code calls: the two steps of the
// view-tree lookup of a tagged owner (ViewTree*Owner.get).
package M2

import android.view.View
import nu.veldezo.eventapp.R

object h_2 {
    /** The parent of a view, when that parent is a view itself. */
    @JvmField
    val b: (View) -> View? = { view -> view.parent as? View }

    /** The selection a view carries under its tag, or null. */
    @JvmField
    val c: (View) -> g_2? = { view -> view.getTag(R.id.tag_poi_selection) as? g_2 }
}
