/*
 * Serves the country fragment in two roles. As an insets listener, it moves the fragment's
 * container clear of the system bars. As the popup menu listener, it stores the picked country in
 * the view model's roleSource. The menu item id is read as an index into fragment.countries, which
 * matches how CountryClickListener builds the menu.
 */
package settings.country

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.PopupMenu
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.settings.editprofile.SettingsEventEditViewModel
import country.Country
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment

public class CountryWindowListener(private val fragment: SettingsEditProfileCountryFragment) :
    OnApplyWindowInsetsListener, PopupMenu.OnMenuItemClickListener {
    public override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat):
        WindowInsetsCompat {
        // systemBars() covers both the status bar and the navigation bar.
        val insets: Insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
        val linearLayout: LinearLayout = fragment.binding.container
        // The cast throws ClassCastException if the container's parent does not supply margin
        // layout params.
        val marginLayoutParams: ViewGroup.MarginLayoutParams =
            linearLayout.layoutParams as ViewGroup.MarginLayoutParams
        // The bottom margin is left as it is.
        marginLayoutParams.leftMargin = insets.left
        marginLayoutParams.rightMargin = insets.right
        marginLayoutParams.topMargin = insets.top
        // Setting layoutParams again requests a new layout, so the new margins take effect.
        linearLayout.layoutParams = marginLayoutParams
        // The insets are returned unchanged, not consumed, so they stay available further down the
        // dispatch.
        return windowInsetsCompat
    }

    public override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val settingsEventEditViewModel: SettingsEventEditViewModel = fragment.viewModel
        // For example, an item with id 2 selects the third country in the list.
        val country: Country = fragment.countries.get(menuItem.itemId) as Country
        settingsEventEditViewModel.roleSource.setValue(country)
        // Returning true marks the click as handled.
        return true
    }
}
