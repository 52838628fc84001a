/*
 * A view holder for the country filter row that builds one Country for each ISO country code
 * Locale knows, sorted once with ItemComparator(9), for ClickListener to list in its popup.
 */
package app.event.ui2

import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.eventfilter.FilterStateCallback
import comparison.ItemComparator
import countries.CountryCodeParser
import country.Country
import databinding.CountryFilterItemBinding
import java.util.Locale
import recycler.BaseViewHolder

class CountryFilterHolder(val binding: CountryFilterItemBinding, val onReset: FilterStateCallback) :
    BaseViewHolder(binding.container as LinearLayout) {

    val countryOptions: List<Country>

    init {
        val isoCountries = Locale.getISOCountries()
        val mutableList = ArrayList<Country>(isoCountries.size)
        for (countryCode in isoCountries) {
            mutableList.add(CountryCodeParser.parse(countryCode))
        }
        // Parent hierarchy animation is turned off for both layouts, so their layout changes
        // animate only inside them and not in enclosing views.
        countryOptions = mutableList.sortedWith(ItemComparator(9))
        (binding.stateLayout as LinearLayout).layoutTransition.setAnimateParentHierarchy(false)
        (binding.regionLayout as RelativeLayout).layoutTransition.setAnimateParentHierarchy(false)
    }
}
