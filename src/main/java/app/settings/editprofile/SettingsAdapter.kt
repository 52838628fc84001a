package app.settings.editprofile

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment

/**
 * The fields of the edit-profile screen, one row each: the field's title and value; a tap asks to
 * edit the field ([Action.EDIT]), the remove button of a removable field asks to clear it
 * ([Action.REMOVE]). Both reach [listener] with the row's [Item]; [switchListener] gets the
 * switched fields, of which this screen has none.
 */
class SettingsAdapter(
    val listener: (Item, Action) -> Unit,
    val switchListener: ((Item, Boolean) -> Unit)?,
) : ListAdapter<SettingsAdapter.Item, SettingsAdapter.ItemViewHolder>(DIFF) {

    /** What a row asks for. */
    enum class Action { EDIT, REMOVE }

    /** One field of the profile: [id] says which one, [value] is what it holds (null when unset). */
    data class Item(
        val id: Long,
        val title: String,
        val value: String?,
        val removable: Boolean = false,
        /** The page a tap opens through the screen's EditProfileActionHandler; null: the tap goes to [listener]. */
        val action: SettingsButtonAction? = null,
    )

    class ItemViewHolder(val row: LinearLayout, val title: TextView, val value: TextView, val remove: ImageButton) :
        RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val context = parent.context
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        row.setPadding(padding, padding, padding, padding)
        row.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        val title = TextView(context)
        row.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val value = TextView(context)
        row.addView(value)
        val remove = ImageButton(context)
        remove.setImageResource(android.R.drawable.ic_menu_delete)
        row.addView(remove)
        return ItemViewHolder(row, title, value, remove)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.title
        holder.value.text = item.value.orEmpty()
        holder.row.setOnClickListener { row ->
            val action = item.action
            if (action != null) {
                EditProfileActionHandler(row.findFragment<SettingsEditProfileFragment>(), 0).invoke(action)
            } else {
                listener(item, Action.EDIT)
            }
        }
        // Only a field that holds a value can be cleared.
        val canRemove = item.removable && item.value != null
        holder.remove.visibility = if (canRemove) View.VISIBLE else View.GONE
        holder.remove.setOnClickListener { listener(item, Action.REMOVE) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
        }
    }
}
