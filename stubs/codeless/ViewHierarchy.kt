// Stand-in for the Facebook SDK's codeless ViewHierarchy under the name the code calls: the text
// and hint a view shows.
package codeless

import android.view.View
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.TextView

object ViewHierarchy {
    /** The text of a text view, the selected item of a spinner or a rating bar's rating; else "". */
    @JvmStatic
    fun getTextOfView(view: View?): String {
        val text: Any? =
            when (view) {
                is TextView -> view.text
                is Spinner -> if (view.count > 0) view.selectedItem else null
                is RatingBar -> view.rating
                else -> null
            }
        return text?.toString() ?: ""
    }

    /** The hint of a text view (an edit text included); else "". */
    @JvmStatic
    fun getHintOfView(view: View?): String = (view as? TextView)?.hint?.toString() ?: ""
}
