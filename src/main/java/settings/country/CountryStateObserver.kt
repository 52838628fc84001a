/*
 * An observer whose type decides which fragment view a LiveData value updates. Type 0 swaps the
 * save button and the loader based on a loading flag. Type 1 shows a country's name in the input,
 * and any other type sets an error on the input.
 */
package settings.country

import country.Country
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment

public class CountryStateObserver(private val fragment: SettingsEditProfileCountryFragment,
    public val type: Int) : (Any?) -> Unit {
    public override fun invoke(p0: Any?) {
        when (type) {
            0 -> {
                val isLoading: Boolean = p0 as Boolean
                // 0 is View.VISIBLE and 8 is View.GONE, so while loading the button is removed and
                // the loader is shown.
                var isEnabled: Int = if (!isLoading) 0 else 8
                fragment.binding.saveButton.setVisibility(isEnabled)
                isEnabled = if (isLoading) 0 else 8
                fragment.binding.loader.setVisibility(isEnabled)
            }
            1 -> {
                fragment.binding.input.setText((p0 as Country).name)
            }
            else -> {
                // Any other type expects a nullable Int, and a non-Int value makes the cast throw.
                fragment.binding.input.setError(p0 as Int?)
            }
        }
    }


}
