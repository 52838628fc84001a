/*
 * Turns an about-sheet root view into a FragmentAboutBottomSheetBinding by fetching five child
 * views by ID in a fixed order and stopping at the first null. The mutable id always holds the
 * lookup in progress, so the thrown message names the missing view.
 */
package app.about

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import B4.i_2
import databinding.FragmentAboutBottomSheetBinding

object AboutBottomSheetBinder : (View) -> FragmentAboutBottomSheetBinding {
    override fun invoke(view: View) = view.run {
        // ID of the first required view that could not be found
        var id = 2131362037
        val cardView = (i_2.p(2131362037, this) as CardView?)
        if (cardView != null) {
            // Each step records its ID before the lookup; a null third text view leaves id at
            // 2131363597.
            id = 2131362104
            val firstTextView = (i_2.p(2131362104, this) as TextView?)
            if (firstTextView != null) {
                id = 2131362255
                val constraintLayout = (i_2.p(2131362255, this) as ConstraintLayout?)
                if (constraintLayout != null) {
                    id = 2131362270
                    val secondTextView = (i_2.p(2131362270, this) as TextView?)
                    if (secondTextView != null) {
                        id = 2131363597
                        val thirdTextView = (i_2.p(2131363597, this) as TextView?)
                        if (thirdTextView != null) {
                            // The root is cast to NestedScrollView; any other root type throws
                            // ClassCastException instead.
                            return@run FragmentAboutBottomSheetBinding(
                                this as NestedScrollView,
                                firstTextView, constraintLayout, secondTextView, thirdTextView
                            )
                        }
                    }
                }
            }
        }
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
