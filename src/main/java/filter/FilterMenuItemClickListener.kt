package filter

import android.view.MenuItem
import android.widget.PopupMenu
import app.bindings.InputFieldBinding
import filters.FilterViewHolder
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.TextOption

/**
 * Handles a pick in a text filter's popup: [menuItems] are the popup's entries in the order of
 * [options], so the picked entry's index names the option. The field shows the option's title and
 * the row reports [filterOption]'s key with the option's key as its new value.
 */
class FilterMenuItemClickListener(
    private val menuItems: List<MenuItem>,
    private val options: List<TextOption>,
    private val holder: FilterViewHolder,
    private val filterOption: FilterOption,
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val index = menuItems.indexOf(item)
        if (index < 0) return false
        val option = options[index]
        (holder.binding as InputFieldBinding).inputView.setText(option.title)
        holder.onTextChanged.invoke(filterOption.key, option.key)
        return true
    }
}
