/*
 * Lets the user choose a country for the profile and save it. Tapping the picker opens a dialog of
 * country names built from items, and the chosen entry goes to viewModel.setCountry. The save
 * button calls saveProfile, and each popStack event navigates back. The ProfileViewModel is shared
 * through the settings_edit_profile navigation graph, and its current and previous country fill
 * the picker's text and hint.
 */
package nu.veldezo.event_core.feature.settings.editprofile.country

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import databinding.FragmentSettingsEditProfileCountryBinding
import app.settings.editprofile.ProfileViewModel
import java.util.Locale
import navigation.lazyNavigation
import nl.darkbyte.country_data.exception.CountryDataException
import nu.veldezo.event_core.R
import app.startup.StartupViewModel
import event.state.EventState
import util.observeEvent
import util.viewBinding

class SettingsEditProfileCountryFragment :
    Hilt_SettingsEditProfileCountryFragment() {

    val binding by viewBinding(
        FragmentSettingsEditProfileCountryBinding::bind,
        onViewDestroyed = {
        },
    )
    val viewModel by hiltNavGraphViewModels<ProfileViewModel>(R.id.settings_edit_profile)

    val userViewModel by activityViewModels<StartupViewModel>()

    val navigation by lazyNavigation()

    // All countries of the country data library except the "xx" entry, sorted by display name
    val items: List<Md.a_2> = run {
        // This runs when the fragment is constructed, so an unset source throws
        // CountryDataException at creation rather than on the first tap.
        if (Ld.a_2.a != null) {
            val countries = Ld.a_2.b
            if (countries != null) {
                // The dialog builds its labels with the same Locale("", b).displayCountry call
                // used for sorting, so the dialog shows the names in this sorted order.
                return@run countries
                    .filter { it.b != "xx" }
                    .sortedWith(compareBy { Locale("", it.b).displayCountry })
            }
        }
        throw CountryDataException("You have to call World.init(getApplicationContext()) before this method.")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                top = systemBars.top,
                bottom = systemBars.bottom,
            )
            insets
        }

        binding.toolbar.setOnClickListener { navigation.navigateUp() }

        binding.saveButton.setOnClickListener { viewModel.saveProfile() }

        binding.progressBar.indeterminateTintList = EventState.primary()

        binding.countryPicker.let {
            it.setIconTint(EventState.iconTint())
            it.setOnClickListener {
                // Labels are mapped from items in the same order, so the clicked index picks the
                // matching country back out of items.
                AlertDialog.Builder(requireContext())
                    .setItems(items.map { country -> Locale("", country.b).displayCountry }.toTypedArray()) { _, index ->
                        viewModel.setCountry(items[index])
                    }
                    .show()
            }
        }

        viewModel.enableButtons.observe(viewLifecycleOwner) {
            // Disable buttons when loading, and when nothing has changed
            val state = it && viewModel.hasCountryChanged
            // Example: when enableButtons is true and the country is unchanged, the spinner is
            // hidden but the save button stays disabled.
            binding.progressBar.isVisible = !it
            binding.saveButton.isEnabled = state
        }

        viewModel.country.observe(viewLifecycleOwner) {
            // A null country clears the text, so the picker falls back to showing the previous
            // country as its hint.
            binding.countryPicker.text = it?.name
        }

        viewModel.previousCountry.observe(viewLifecycleOwner) {
            binding.countryPicker.hint = it?.name
        }

        // Each popStack event leaves this screen.
        viewModel.popStack.observeEvent(viewLifecycleOwner) {
            navigation.navigateUp()
        }

        // This observer and the enableButtons observer both set the progress bar, so the last one
        // to emit wins.
        userViewModel.user.observe(viewLifecycleOwner) {
            // Show the progress bar while the user is loading
            binding.progressBar.isVisible = it == null
        }
    }
}
