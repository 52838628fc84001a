/*
 * A list adapter of selfie actions: each row shows an action's icon and title, with a separator
 * view under every row except the last. Rows are compared with a shared FollowerDiffCallback and
 * bound by position. Each row comes from one layout whose three child views must all be found, or
 * view holder creation throws. The secondary constructor wraps a plain callback in a
 * FollowersClickHandler.
 */
package selfie.action

import app.callbacks.FollowerDiffCallback
import app.callbacks.FollowersClickHandler
import app.recycler.BaseListAdapter
import recycler.BaseViewHolder
import bindings.ViewBindings
import db.RoleSelectionBinding
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.camera2.internal.u_2
import nu.veldezo.event_core.feature.selfie_action.SelfieAction

class SelfieActionAdapter(
    val listener: FollowersClickHandler
) : BaseListAdapter<SelfieAction, BaseViewHolder>(DIFF_CALLBACK) {

    /** Hands the action of a tapped row to [onActionSelected]. */
    constructor(onActionSelected: (SelfieAction) -> Unit) : this(FollowersClickHandler(30, onActionSelected))

    companion object {
        @JvmField
        val DIFF_CALLBACK = FollowerDiffCallback<SelfieAction>(1)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val holder = holder as MessageBinding
        val item = getItem(position)
        // isLast compares the position with currentList's lastIndex; in a one-item list, position
        // 0 is last, so no separator is shown.
        val isLast = position == currentList.lastIndex
        (holder.viewType.primaryAction as ImageView).setImageResource(item.iconRes)
        (holder.viewType.secondaryLabel as TextView).setText(item.titleRes)
        // The separator is hidden below the last action.
        holder.viewType.extraView.visibility = if (isLast) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // A new FollowersClickHandler that wraps this adapter is built for each holder; it is
        // separate from the listener field.
        val listenerHolder = FollowersClickHandler(1, this)
        val view = u_2.f(parent, 2131558731, parent, false)
        // missingId always holds the id about to be looked up, in the order separator, icon,
        // title, so the exception names the first child that was not found.
        var missingId = 2131362361
        val extraView = ViewBindings.findChildViewById(2131362361, view)
        if (extraView != null) {
            missingId = 2131362669
            val iconView = ViewBindings.findChildViewById(2131362669, view) as ImageView?
            if (iconView != null) {
                missingId = 2131363517
                val titleView = ViewBindings.findChildViewById(2131363517, view) as TextView?
                if (titleView != null) {
                    val layout = view as FrameLayout
                    // Built only when all three children exist; the root view must be a
                    // FrameLayout, or the cast throws.
                    val binding = RoleSelectionBinding(layout, titleView, iconView, extraView, 12)
                    return MessageBinding(binding, listenerHolder)
                }
            }
        }
        // getResourceName turns the id into its resource name, so the message names the missing
        // view.
        val message = "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        throw NullPointerException(message)
    }
}
