package app.event.ui2

import android.view.MenuItem
import android.widget.PopupMenu

/**
 * Handles a pick in the country popup: [items] are the popup's entries in the order of the
 * holder's country options, so the picked entry's index names the country passed to onReset.
 */
internal class DeleteAdapter(
    private val items: List<MenuItem>,
    private val owner: CountryFilterHolder,
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val index = items.indexOf(item)
        if (index < 0) return false
        owner.onReset.invoke(owner.countryOptions[index])
        return true
    }
}
