/*
 * Handles clicks for a CountryFilterHolder, chosen by action: 0 opens a country popup menu
 * anchored on the input field, and any other value calls the holder's onReset with null.
 */
package app.event.ui2

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupMenu
import app.media.handlers.DimensionUtils

internal class ClickListener(private val owner: CountryFilterHolder, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val context: Context = (owner.binding.container as LinearLayout).context
                // Items are added in countryOptions order, so each menu item's position in this
                // list matches its country's position in owner.countryOptions.
                val items = ArrayList<MenuItem>()
                val popupMenu = PopupMenu(context, owner.binding.input as EditText)
                for (country in owner.countryOptions) {
                    val item = popupMenu.menu.add(DimensionUtils.formatCountry(context, country.getCountryName()))
                    items.add(item)
                }
                popupMenu.setOnMenuItemClickListener(DeleteAdapter(items, owner))
                popupMenu.show()
            }
            else -> {
                owner.onReset.invoke(null)
            }
        }
    }
}
