package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import binding.LayoutBinding
import ui.cards.SponsorListBindingFactory

/** View binding of fragment_sponsor_list_bottom_sheet: the sponsor list and its loader. */
class FragmentSponsorListBottomSheetBinding(
    val root: FrameLayout,
    val container: FrameLayout,
    val progressBar: ProgressBar,
    val rvSponsors: RecyclerView,
) : LayoutBinding {

    /** The loading spinner, under the name the list callback reads. */
    val loader: ProgressBar get() = progressBar

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentSponsorListBottomSheetBinding = SponsorListBindingFactory(view)
    }
}
