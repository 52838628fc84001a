package selfie

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import db.ProgressBinding
import db.RoleSelectionBinding

/** An overlay's label row; a tap hands its position to [callback]. */
class OverlayHolder(val binding: ProgressBinding, val callback: (Any?) -> Any?) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener { callback(bindingAdapterPosition) }
    }
}

/** A page showing a plain overlay image. */
class OverlayImageHolder(val binding: RoleSelectionBinding) : RecyclerView.ViewHolder(binding.rootView as View)

/** Hands the saved selfie's uri on: kind 1 shares it with friends, other kinds post it to the timeline. */
class SelfieSavedCallback(val viewModel: SelfieViewModel, val kind: Int) : (android.net.Uri) -> Unit {
    override fun invoke(uri: android.net.Uri) {
        if (kind == 1) viewModel.friendsShareUri.value = uri else viewModel.timelineShareUri.value = uri
    }
}
