/*
 * Turns a selected popup menu item into a form update, storing a country's alpha2 code under
 * country for index 0 and a gender's name under gender otherwise.
 */
package register.listeners

import country.Country
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.sportid.register.VeldezoRegisterFragment
import android.view.MenuItem
import android.widget.PopupMenu

class RegisterMenuItemListener(
    private val fragment: VeldezoRegisterFragment,
    private val index: Int,
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (index) {
            0 -> {
                // The item id is used as the key into countries, so menu items must carry ids that
                // match it; item!! throws if no item is passed.
                fragment.viewModel.form.update((fragment.viewModel.countries.get(item!!.getItemId()) as Country).alpha2, "country")
            }
            else -> {
                fragment.viewModel.form.update((fragment.viewModel.genders.get(item!!.getItemId()) as Gender).name, "gender")
            }
        }
        return true
    }
}
