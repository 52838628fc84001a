/*
 * Lets the user pick and save a date of birth. The picker field opens a DatePickerDialog when
 * clicked or when it gains focus, starting from the current value or from today. onDateSet writes
 * the chosen date into viewModel.selectedDateOfBirth. The displayed text follows
 * viewModel.dateOfBirth, and the save button follows dateOfBirthChanged and calls saveProfile;
 * each popStack event navigates back. The ProfileViewModel is shared with the other profile
 * screens through the settings_edit_profile navigation graph.
 */
package nu.veldezo.event_core.feature.settings.editprofile.dateofbirth

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import databinding.FragmentSettingsEditProfileDateOfBirthBinding
import app.settings.editprofile.ProfileViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Calendar
import navigation.lazyNavigation
import nu.veldezo.event_core.R
import app.startup.StartupViewModel
import event.state.EventState
import util.observeEvent
import util.viewBinding

class SettingsEditProfileDateOfBirthFragment :
    Hilt_SettingsEditProfileDateOfBirthFragment(),
    DatePickerDialog.OnDateSetListener {

    val binding by viewBinding(
        FragmentSettingsEditProfileDateOfBirthBinding::bind,
        onViewDestroyed = {
        },
    )
    val viewModel by hiltNavGraphViewModels<ProfileViewModel>(R.id.settings_edit_profile)

    val userViewModel by activityViewModels<StartupViewModel>()

    val navigation by lazyNavigation()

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

        binding.datePicker.let {
            it.setIconTint(EventState.iconTint())
            it.setOnClickListener {
                val date = viewModel.dateOfBirth.value ?: LocalDate.now()
                // DatePickerDialog takes a zero-based month, so a March date (monthValue 3) is
                // passed as 2.
                DatePickerDialog(requireContext(), this, date.year, date.monthValue - 1, date.dayOfMonth).show()
            }
            // Gaining focus also opens the dialog; onDateSet clears the focus again, so the next
            // time the field gains focus the dialog reopens.
            it.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    val date = viewModel.dateOfBirth.value ?: LocalDate.now()
                    DatePickerDialog(requireContext(), this, date.year, date.monthValue - 1, date.dayOfMonth).show()
                }
            }
        }

        viewModel.enableButtons.observe(viewLifecycleOwner) {
            // Here enableButtons only drives the progress bar; the save button is controlled by
            // dateOfBirthChanged instead.
            binding.progressBar.isVisible = !it
        }

        viewModel.dateOfBirth.observe(viewLifecycleOwner) {
            // A null date clears the text. Otherwise the date is formatted in the medium localized
            // style of the default locale.
            binding.datePicker.text = it?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
        }

        viewModel.dateOfBirthChanged.observe(viewLifecycleOwner) {
            // The save button is enabled purely from dateOfBirthChanged, regardless of whether
            // loading is in progress.
            binding.saveButton.isEnabled = it
        }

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

    /**
     * The dialog reports a zero-based month, which is converted back here: year 1990, month 0, day
     * 15 becomes 1990-01-15.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        Calendar.getInstance().set(year, month, dayOfMonth, 0, 0, 0)

        binding.datePicker.clearFocus()

        val date = LocalDate.of(
            year,
            month + 1,
            dayOfMonth,
        )
        // The chosen date goes to selectedDateOfBirth, not to dateOfBirth, which this screen only
        // observes.
        viewModel.selectedDateOfBirth.value = date
    }
}
