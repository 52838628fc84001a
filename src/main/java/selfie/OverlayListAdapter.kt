/*
 * Pages through overlays with two row layouts, chosen per item. Dynamic overlays get a
 * LoadingViewHolder that stacks a rendered view of the participant under the overlay image. Others
 * get an OverlayImageHolder that shows only the image. The caller sets participant before
 * submitting the list, and DiffUtil comparisons come from DIFF_CALLBACK.
 */
package selfie

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.util2.SportUiUtils
import coil.load
import db.ProgressBinding
import db.RoleSelectionBinding
import event.state.EventState
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.SelfieOverlay
import ranking.RankingItemComparator

// Pages through the selfie overlays; dynamic overlays additionally show the participant's own overlay view.
class OverlayListAdapter(diffCallback: DiffUtil.ItemCallback<SelfieOverlay>) :
    ListAdapter<SelfieOverlay, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Read only at bind time, so setting it alone does not rebind rows already on screen. That is
     * why it is set before submitList.
     */
    var participant: Participant? = null

    /**
     * View type 0 is used only when dynamic is true. Any other value gives 1, which means a plain
     * image row.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position).dynamic) {
        true -> 0
        else -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Starts at the overlay image id, the last lookup in both branches, so it is already right
        // if only that lookup fails. Each earlier failure overwrites it.
        var missingId = 2131362962
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(2131558708, parent, false)
            val previewImage = ViewBindings.findChildViewById<ImageView>(view, 2131362382)
            if (previewImage != null) {
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131362774)
                if (progressBar != null) {
                    // Only the presence of this FrameLayout is checked; the reference is not kept.
                    if (ViewBindings.findChildViewById<FrameLayout>(view, 2131362776) != null) {
                        val overlayImage = ViewBindings.findChildViewById<ImageView>(view, 2131362962)
                        if (overlayImage != null) {
                            val root = view as FrameLayout
                            val binding = ProgressBinding(root, previewImage, progressBar, overlayImage, root, 8)
                            return LoadingViewHolder(binding)
                        }
                    } else {
                        missingId = 2131362776
                    }
                } else {
                    missingId = 2131362774
                }
            } else {
                missingId = 2131362382
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        val view = LayoutInflater.from(parent.context).inflate(2131558709, parent, false)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131362774)
        if (progressBar != null) {
            if (ViewBindings.findChildViewById<FrameLayout>(view, 2131362776) != null) {
                val primaryAction = ViewBindings.findChildViewById<ImageView>(view, 2131362962)
                if (primaryAction != null) {
                    val root = view as FrameLayout
                    val binding = RoleSelectionBinding(root, progressBar, primaryAction, root, 10)
                    return OverlayImageHolder(binding)
                }
            } else {
                missingId = 2131362776
            }
        } else {
            missingId = 2131362774
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ov = getItem(position)

        if (holder is LoadingViewHolder) {
            val participant = participant

            // Runs before binding because the holder may be recycled from another overlay. This
            // stops a pending load for the previous overlay from landing in this row.
            holder.clearOverlay()

            holder.binding.apply {
                // The participant's overlay view is built and drawn to a bitmap on every bind.
                // This step is skipped when there is no participant or no overlayInfo.
                if (participant != null && participant.overlayInfo != null) {
                    val data = EventState.getOverlayData()
                    val context = (root as FrameLayout).context
                    (previewImage as ImageView).setImageBitmap(
                        data.getOverlayView(context, participant).drawToBitmap()
                    )
                }

                (overlayImage as ImageView).load(ov.image) {
                    // A progress drawable shows until Coil has loaded the overlay image.
                    placeholder(SportUiUtils.createProgressDrawable(holder.itemView.context))
                }
            }
        } else if (holder is OverlayImageHolder) {
            (holder.binding.primaryAction as ImageView).load(ov.image) {
                placeholder(SportUiUtils.createProgressDrawable(holder.itemView.context))
            }
        }
    }

    companion object {
        /**
         * The cast is unchecked, so item types are not verified here, only when the comparator
         * runs on SelfieOverlay items.
         */
        @Suppress("UNCHECKED_CAST")
        val DIFF_CALLBACK = RankingItemComparator(7) as DiffUtil.ItemCallback<SelfieOverlay>
    }
}
