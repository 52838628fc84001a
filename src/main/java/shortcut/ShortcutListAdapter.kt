/*
 * Shows shortcut rows in a list. onCreateViewHolder inflates the item layout, checks that its
 * views exist and wraps them in an InsertAdapter holder. onBindViewHolder then fills the icon,
 * title and subtitle from the item at that position. All adapter instances share one DIFF_CALLBACK
 * for item diffing.
 */
package shortcut

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import B4.i_2
import app.recycler.BaseListAdapter
import recycler.BaseViewHolder
import app.callbacks.FollowerDiffCallback
import app.callbacks.FollowersClickHandler
import ee.ListShortcutItemBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.ListShortcut

class ShortcutListAdapter(val onClick: ShortcutListCallback) :
    BaseListAdapter<ListShortcut, BaseViewHolder>(DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Holders of any other class are left untouched.
        if (holder is InsertAdapter) {
            val shortcut = getItem(position)
            val u = holder.binding
            val shortcutIcon = shortcut.icon
            // Visibility is set on every bind, not only when hiding, because recycled holders keep
            // the previous row's state. For example, a row without an icon that follows one with
            // an icon would otherwise still show the old image.
            u.icon.visibility = if (shortcutIcon != null) View.VISIBLE else View.GONE
            if (shortcutIcon != null) {
                u.icon.setImageResource(shortcutIcon.imageRes)
            }
            u.title.text = shortcut.title
            u.subtitle.text = shortcut.subtitle
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // viewType is ignored, so every row uses the same layout, and each holder gets its own
        // click handler built from this adapter.
        val followersClickHandler = FollowersClickHandler(19, this)
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.list_shortcut_item, parent, false)
        // The card must exist as a CardView, but it is not passed into the binding.
        i_2.p(R.id.card, view) as CardView?
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.card))
        val icon = i_2.p(R.id.icon, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon))
        val subtitle = i_2.p(R.id.subtitle, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.subtitle))
        val title = i_2.p(R.id.title, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.title))
        return InsertAdapter(
            ListShortcutItemBinding(view as ConstraintLayout, icon, subtitle, title, 1),
            followersClickHandler,
            )
    }

    companion object {
        val DIFF_CALLBACK = FollowerDiffCallback<ListShortcut>(5)
    }
}
