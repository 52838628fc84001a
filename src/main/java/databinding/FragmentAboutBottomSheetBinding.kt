package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.about.AboutBottomSheetBinder
import binding.LayoutBinding

/**
 * View binding of fragment_about_bottom_sheet: the card with the app's version and copyright
 * lines, in a scroll view.
 */
class FragmentAboutBottomSheetBinding(
    val root: NestedScrollView,
    val aboutCopyright: TextView,
    val cardAbout: ConstraintLayout,
    val aboutCopyrightSecond: TextView,
    val aboutVersion: TextView,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_about_bottom_sheet; throws if one is missing. */
        @JvmStatic
        fun bind(view: View): FragmentAboutBottomSheetBinding = AboutBottomSheetBinder(view)
    }
}
