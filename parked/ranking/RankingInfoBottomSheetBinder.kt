/*
 * Turns a bottom-sheet root view into its binding. Sixteen ids are looked up in a fixed order, and
 * each id is recorded before its lookup. A null result therefore drops out of the run block, and
 * the exception names exactly the view that was missing. Seven lookups only check that a view is
 * present. The other nine results, with the left and right sections wrapped by
 * IncludeRankingInfoBinding, go into the binding.
 */
package ranking

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import databinding.FragmentRankingInfoBottomSheetBinding
import databinding.IncludeRankingInfoBinding
import nu.veldezo.event_core.components.EventButton

object RankingInfoBottomSheetBinder : (View) -> FragmentRankingInfoBottomSheetBinding {
    override fun invoke(root: View): FragmentRankingInfoBottomSheetBinding {
        // Id of the view being looked up, reported when it is missing
        var id = 2131362065
        run {
            val body = B4.i_2.p(2131362065, root) as ImageView? ?: return@run
            id = 2131362137
            // This lookup and six others keep no result; they only require the view to be present
            // before the binding is built.
            B4.i_2.p(2131362137, root) as FrameLayout? ?: return@run
            id = 2131362242
            val challengeImage = B4.i_2.p(2131362242, root) as EventButton? ?: return@run
            id = 2131362255
            val button = B4.i_2.p(2131362255, root) as ConstraintLayout? ?: return@run
            id = 2131362315
            B4.i_2.p(2131362315, root) as TextView? ?: return@run
            id = 2131362536
            B4.i_2.p(2131362536, root) as ImageView? ?: return@run
            id = 2131362545
            B4.i_2.p(2131362545, root) as ImageView? ?: return@run
            id = 2131362658
            // There is no cast here, so any view type fits this slot; only null stops the build.
            val challengeInfo = B4.i_2.p(2131362658, root) ?: return@run
            id = 2131362672
            B4.i_2.p(2131362672, root) as FrameLayout? ?: return@run
            id = 2131362674
            B4.i_2.p(2131362674, root) as FrameLayout? ?: return@run
            id = 2131362733
            val icon = B4.i_2.p(2131362733, root) as ImageView? ?: return@run

            id = 2131362800
            val infoLeftView = B4.i_2.p(2131362800, root) ?: return@run
            // Built as soon as its view is found, before the remaining lookups; if a later lookup
            // fails, this binding is dropped along with the exception.
            val infoLeft = IncludeRankingInfoBinding.bindLeft(infoLeftView)

            id = 2131362801
            val infoRightView = B4.i_2.p(2131362801, root) ?: return@run
            val infoRight = IncludeRankingInfoBinding.bindRight(infoRightView)

            id = 2131362958
            val image = B4.i_2.p(2131362958, root) as ImageView? ?: return@run
            id = 2131363517
            B4.i_2.p(2131363517, root) as TextView? ?: return@run
            id = 2131363548
            val divider = B4.i_2.p(2131363548, root) as ImageView? ?: return@run

            // The root must itself be a NestedScrollView; a different root type fails here with a
            // ClassCastException rather than the missing-view exception.
            val rootView = root as NestedScrollView
            return FragmentRankingInfoBottomSheetBinding(
                rootView,
                body,
                challengeImage,
                button,
                challengeInfo,
                icon,
                infoLeft,
                infoRight,
                image,
                divider
            )
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
