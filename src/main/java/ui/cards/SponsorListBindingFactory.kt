/*
 * Turns the inflated bottom-sheet root view into its binding. The root must be a FrameLayout, and
 * the progress bar and the recycler view are looked up as required children. It is used as a plain
 * (View) -> binding function, and a missing child throws NullPointerException naming its resource.
 */
package ui.cards

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.FragmentSponsorListBottomSheetBinding

object SponsorListBindingFactory : (View) -> FragmentSponsorListBottomSheetBinding {
    override fun invoke(view: View): FragmentSponsorListBottomSheetBinding {
        val rootView = view as FrameLayout
        val loadingIndicator = ViewBindings.findChildViewById<ProgressBar>(view, 2131362774)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362774))
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363356)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363356))
        // The root FrameLayout is passed twice: once as the root and once as its own field.
        return FragmentSponsorListBottomSheetBinding(rootView, rootView, loadingIndicator, recyclerView)
    }
}
