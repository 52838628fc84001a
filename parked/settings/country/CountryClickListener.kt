/*
 * One click listener class serves three controls of the country settings fragment, chosen by type.
 * Type 0 calls o() on the fragment's lazily created H_2. Type 1 checks that viewModel.roleLive
 * holds a value before launching LoadCountryCoroutine. Any other type opens a PopupMenu that lists
 * fragment.countries and hands the picked item to CountryWindowListener.
 */
package settings.country

import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.viewModelScope
import app.media.handlers.DimensionUtils
import app.settings.editprofile.LoadCountryCoroutine
import app.settings.editprofile.SettingsEventEditViewModel
import country.Country
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment
import y2.H_2

public class CountryClickListener(private val fragment: SettingsEditProfileCountryFragment,
    public val type: Int) : View.OnClickListener {
    public override fun onClick(view: View) {
        when (type) {
            0 -> {
                (fragment.lazyCountryData.getValue() as H_2).o()
            }
            1 -> {
                val viewModel: SettingsEventEditViewModel = fragment.viewModel
                val date: Any? = viewModel.roleLive.getValue()
                // With no value in roleLive, the dob_required_error resource id is posted and no
                // coroutine starts. Otherwise the error is set back to null first, so an earlier
                // message does not stay on screen.
                if(date == null) {
                    viewModel.eventSettingsSource.setValue(R.string.dob_required_error)
                } else {
                    viewModel.eventSettingsSource.setValue(null)
                    // Launching in viewModelScope cancels the load when the view model is cleared.
                    viewModel.viewModelScope.launch(block = LoadCountryCoroutine(viewModel, null))
                }
            }
            else -> {
                val popupMenu: PopupMenu = PopupMenu(fragment.requireContext(), view)
                // Each item's id and order are the country's index in the list. onMenuItemClick
                // reads the id back as an index, so the list must not change while the menu is
                // open.
                fragment.countries.forEachIndexed({ i: Int, country: Country ->
                    popupMenu.getMenu().add(0, i, i,
                        DimensionUtils.toMenuTitle(fragment.requireContext(), country.name))
                })
                popupMenu.show()
                val partyEventEditActivity: PopupMenu.OnMenuItemClickListener = CountryWindowListener(fragment)
                popupMenu.setOnMenuItemClickListener(partyEventEditActivity)
            }
        }
    }


}
