/*
 * Writes a popup menu choice into the view model's state, using the item id as a list index. Type
 * 0 stores countries[id].alpha2 under "country", and any other type stores genders[id].name under
 * "gender".
 */
package register.listeners

import android.view.MenuItem
import android.widget.PopupMenu
import nu.veldezo.sportid.register.MaterialRegisterFragment

class CountryGenderMenuListener(
    private val fragment: MaterialRegisterFragment,
    private val type: Int
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (type) {
            // Menu item ids must equal positions in the list, because an id outside its range
            // throws.
            0 -> fragment.viewModel.state.put(fragment.viewModel.countries[item.itemId].alpha2, "country")
            else -> fragment.viewModel.state.put(fragment.viewModel.genders[item.itemId].name, "gender")
        }

        return true
    }
}
